package fm.qingting.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import fm.qingting.agent.common.DeviceInfo;

import java.util.UUID;

/**
 * Stand-in for the QingTing analytics agent's log and device helper (the SDK part is not served):
 * a debug log, and device facts read from the device, never null. The MAC addresses are hidden from
 * apps on this Android version ("02:00:00:00:00:00"), so they are "".
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** An id of this device's build, the same on every call. */
    public static String getUdid() {
        return UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
    }

    public static String getDeviceId(Context context, int kind) {
        return DeviceInfo.getInstance().getDeviceId(context);
    }

    public static String getSerial(Context context) {
        return Build.UNKNOWN;
    }

    public static String getCarrier(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getRawMac(Context context) {
        return "";
    }

    public static String getMac1(Context context) {
        return "";
    }

    private static NetworkInfo network(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity == null ? null : connectivity.getActiveNetworkInfo();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = network(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean hasWifi(Context context) {
        NetworkInfo info = network(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
