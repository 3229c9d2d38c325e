package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's set-up calls, which no registry serves: a plain stand-in that
 * sets nothing up.
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
