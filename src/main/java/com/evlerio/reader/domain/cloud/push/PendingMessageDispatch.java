package com.evlerio.reader.domain.cloud.push;

/**
 * Dispatches a message to the listener if one is set.
 */
class PendingMessageDispatch implements Runnable {
    final DkCloudPushMessage message;
    final PushClientBridge owner;

    PendingMessageDispatch(PushClientBridge bridge, DkCloudPushMessage message) {
        owner = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is dropped when no listener is set, and no retry is queued.
        if (owner.eventListener != null) {
            owner.eventListener.onMessageReceived(message);
        }
    }
}
