package fm.qingting.qtsdk.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the QingTing SDK's authorization and pay answer interface (the SDK part is not served):
 * a binder interface, answered in this process.
 */
public interface IQTAuthResponse extends IInterface {
    void onCancel();

    void onResult(Bundle bundle);

    abstract class Stub extends Binder implements IQTAuthResponse {
        private static final String DESCRIPTOR = "fm.qingting.qtsdk.auth.IQTAuthResponse";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The answer behind a binder of this process; null for another process's binder. */
        public static IQTAuthResponse asInterface(IBinder binder) {
            return binder == null ? null : (IQTAuthResponse) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
