/*
 * Wraps a DeleteCallback so that a successful delete also removes the same messages from
 * PushMessageManager before notifying the optional wrapped callback, while a failure only forwards
 * the error string.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.domain.social.message.DeleteCallback;

import java.util.List;

class MessageSyncCallback implements DeleteCallback {
    final PushManager pushManager;
    final List messages;
    final DeleteCallback callback;

    MessageSyncCallback(PushManager pushManager, List list, DeleteCallback deleteCallback) {
        this.pushManager = pushManager;
        this.messages = list;
        this.callback = deleteCallback;
    }

    @Override
    public void onDeleteSucceeded() {
        // Local removal runs first, so the wrapped callback already sees the updated message
        // store.
        PushMessageManager.getInstance().removeMessages(this.messages);
        if (this.callback != null) {
            this.callback.onDeleteSucceeded();
        }
    }

    @Override
    public void onDeleteFailed(String str) {
        if (this.callback != null) {
            this.callback.onDeleteFailed(str);
        }
    }
}
