package fm.qingting.qtsdk.pay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import fm.qingting.qtsdk.auth.IQTAuthResponse;

/**
 * Stand-in for the QingTing SDK's pay answer (the SDK part is not served): carries the caller's answer
 * binder to QTPayActivity and hands it the cashier's status as Bundle{"code"}, or the cancel.
 */
public class PayResponse implements Parcelable {
    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel in) {
            return new PayResponse(IQTAuthResponse.Stub.asInterface(in.readStrongBinder()));
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };

    private final IQTAuthResponse response;

    public PayResponse(IQTAuthResponse response) {
        this.response = response;
    }

    public void onResult(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("code", status);
        response.onResult(bundle);
    }

    public void onCancel() {
        response.onCancel();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(response.asBinder());
    }
}
