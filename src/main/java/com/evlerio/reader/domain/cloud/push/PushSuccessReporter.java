package com.evlerio.reader.domain.cloud.push;

import android.text.TextUtils;

import com.evlerio.reader.UmengManager;

/**
 * A Runnable that records an analytics event when the result string is non-empty, then clears the
 * owner's unreported message ids.
 */
class PushSuccessReporter implements Runnable {
    final PushSender sender;
    final String result;

    PushSuccessReporter(PushSender pushSender, String str) {
        this.sender = pushSender;
        this.result = str;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.result)) {
            UmengManager.get().onEvent("MIPUSH_V1", "dk_push_success");
        }
        // This runs whatever the result, so the ids are cleared even when the result is empty or
        // null.
        this.sender.owner.messageManager.clearUnReportIds();
    }
}
