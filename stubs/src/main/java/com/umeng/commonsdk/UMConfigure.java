package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics set-up, an analytics service that no registry serves: it keeps
 * the key it is given and sends nothing.
 */
public final class UMConfigure {
    private static String sAppKey = null;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
