package fm.qingting.qtsdk.util;

import android.content.Context;

/** Stand-in for the QingTing SDK's device facts (the SDK part is not served). */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The IMEI needs a permission the app does not hold: "". */
    public static String getImei(Context context) {
        return "";
    }
}
