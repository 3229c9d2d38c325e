package fm.qingting.common.android;

import android.content.Context;

import fm.qingting.qtsdk.QTSDK;

/**
 * Stand-in for the QingTing SDK's common context helper (its library is not served): the application
 * context that QTSDK.init took.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getAppContext() {
        return QTSDK.getContext();
    }
}
