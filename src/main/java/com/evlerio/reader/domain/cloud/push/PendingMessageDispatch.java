package com.evlerio.reader.domain.cloud.push;

/**
 * Dispatches a message to the listener if one is set.
 */
class PendingMessageDispatch implements Runnable {
    final DkCloudPushMessage message;
    final PushManager2 owner;

    PendingMessageDispatch(PushManager2 manager2, DkCloudPushMessage message) {
        owner = manager2;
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
