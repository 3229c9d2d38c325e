package com.evlerio.reader.domain.cloud.push;

/**
 * Wrapper that dispatches a subtype message to the listener,
 * or queues a retry if the listener is not yet initialized.
 */
class PendingSubTypeDispatch implements Runnable {
    final MessageWakeupListener.MessageSubType subType;
    final String text;
    final boolean flag;
    final PushClientBridge owner;

    PendingSubTypeDispatch(PushClientBridge bridge, MessageWakeupListener.MessageSubType subType, String text, boolean flag) {
        owner = bridge;
        this.subType = subType;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (owner.eventListener != null) {
            owner.eventListener.onSubTypeMessage(subType, text, flag);
            return;
        }
        // With no listener yet, one retry is queued in pendingTasks instead of dropping the
        // message. String and message dispatches do not do this.
        PendingSubTypeRetry retry = new PendingSubTypeRetry(this);
        owner.pendingTasks.add(retry);
    }
}
