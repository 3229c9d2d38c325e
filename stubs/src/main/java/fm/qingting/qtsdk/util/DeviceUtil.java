package fm.qingting.qtsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import fm.qingting.qtsdk.QTSDK;

/**
 * Stand-in for the QingTing SDK's device helper (the SDK part is not served): the device's QingTing id,
 * made once and kept apart from the SDK's preferences so that QTSDK.clear keeps it; times in seconds.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static synchronized String getDeviceId() {
        SharedPreferences prefs = QTSDK.getContext().getSharedPreferences("fm.qingting.qtsdk.device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** Milliseconds to whole seconds. */
    public static long convertTime(long millis) {
        return millis / 1000;
    }
}
