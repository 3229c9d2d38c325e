package com.unicom.channel;

import android.content.Context;

/**
 * Stand-in for the entry of the Unicom pay SDK, a billing service that can't be had here. Its
 * initialisation only marks the SDK ready; its plugin (com.unicom.uniplugin.paysecurity) takes no
 * payment and answers unpaid.
 */
public final class PayAPI {
    /** The activity id of the payer screen. */
    public static final int ACTIVITY_PAYER = 1;
    private static final PayAPI sInstance = new PayAPI();
    private volatile boolean mInit = false;

    private PayAPI() {
    }

    public static PayAPI getInstances() {
        return sInstance;
    }

    public boolean isInit() {
        return mInit;
    }

    public void initSDK(Context context) {
        mInit = context != null;
    }

    /** Whether the SDK is ready to show its payer screen. */
    public boolean check() {
        return mInit;
    }
}
