package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's event statistics, an analytics service that no registry serves: it sends
 * nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void setSessionContinueMillis(long millis) {
    }
}
