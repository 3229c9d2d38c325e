package com.evlerio.reader;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's events for Umeng analytics: an event id with its label.
 */
public class UmengManager {
    private static UmengManager sInstance = null;
    private final Context mContext;

    private UmengManager(Context context) {
        mContext = context;
    }

    public static synchronized UmengManager get() {
        if (sInstance == null) {
            sInstance = new UmengManager(DkApp.get());
        }
        return sInstance;
    }

    public void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(mContext, eventId, label);
    }
}
