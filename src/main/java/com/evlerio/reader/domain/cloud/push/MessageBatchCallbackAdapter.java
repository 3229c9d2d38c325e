/*
 * Adapts a social MessageCallback to PushManager.deliverMessages, carrying a fixed timestamp and
 * MessageBatchListener. Loaded and failed results both deliver the received messages, and a
 * failure passes false for the flag and drops the error string.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.domain.social.message.MessageCallback;
import com.evlerio.reader.domain.social.message.MessageItem;

class MessageBatchCallbackAdapter implements MessageCallback {
    final PushManager pushManager;
    final long timestamp;
    final MessageBatchListener listener;

    /**
     * j is the timestamp passed unchanged to every deliverMessages call made by this adapter.
     */
    MessageBatchCallbackAdapter(PushManager pushManager, long j, MessageBatchListener messageBatchListener) {
        this.pushManager = pushManager;
        this.timestamp = j;
        this.listener = messageBatchListener;
    }

    @Override
    public void onMessagesLoaded(MessageItem[] messageItemArr, boolean z) {
        PushManager.deliverMessages(this.pushManager, this.timestamp, messageItemArr, z, this.listener);
    }

    @Override
    public void onMessagesFailed(MessageItem[] messageItemArr, String str) {
        PushManager.deliverMessages(this.pushManager, this.timestamp, messageItemArr, false, this.listener);
    }
}
