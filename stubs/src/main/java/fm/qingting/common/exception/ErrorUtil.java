package fm.qingting.common.exception;

import android.util.Log;

import fm.qingting.qtsdk.QTSDK;

/**
 * Stand-in for the QingTing SDK's common error helper (its library is not served): an error the SDK
 * catches is logged, and thrown again while QTSDK.Debug is on.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void throwInDebugMode(Throwable t) {
        throwInDebugMode("", t);
    }

    public static void throwInDebugMode(String message, Throwable t) {
        Log.w("QTSDK", message, t);
        if (QTSDK.Debug) {
            throw new RuntimeException(message, t);
        }
    }
}
