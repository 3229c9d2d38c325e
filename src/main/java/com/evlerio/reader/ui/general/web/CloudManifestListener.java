/*
 * Sends the result of a cloud download's manifest step back to the web page. The message id is
 * reached through the charge handler and the download task.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.domain.cloud.BookManifestListener;
import com.evlerio.reader.domain.cloud.DkCloudBookManifest;
import com.evlerio.reader.ui.general.DkToast;

class CloudManifestListener implements BookManifestListener {
    final ChargeChoiceHandler parent;

    CloudManifestListener(ChargeChoiceHandler chargeChoiceHandler) {
        this.parent = chargeChoiceHandler;
    }

    public void onManifestOk(String bookUuid, DkCloudBookManifest manifest) {
        this.parent.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.parent.downloadTask.msgId, 0, "result", Integer.valueOf(0));
    }

    public void onManifestError(String bookUuid, String message) {
        // A non-empty error message is also shown as a long toast. The status 2 reply is sent
        // either way and carries the message even when it is empty or null.
        if (!TextUtils.isEmpty(message)) {
            DkToast.makeText(this.parent.parent.downloadTask.parent.bridge.controller.getContext(), message, 1).show();
        }
        this.parent.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.parent.downloadTask.msgId, 2, "result", Integer.valueOf(2), "message", message);
    }
}
