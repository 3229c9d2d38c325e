package com.evlerio.reader.domain.cloud.push;

import android.os.Handler;
import android.os.Looper;

/**
 * Hears the push client's registration answer for the push manager that registered.
 */
public class PushSender {
    final PushManager owner;

    PushSender(PushStatusInitTask task) {
        this.owner = task.manager;
    }

    void onRegistered(String regId) {
        new Handler(Looper.getMainLooper()).post(new PushSuccessReporter(this, regId));
    }
}
