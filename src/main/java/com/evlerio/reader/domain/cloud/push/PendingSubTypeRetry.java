/*
 * Makes a second try at delivering a PendingSubTypeDispatch's subtype message. Its data comes from
 * that dispatch.
 */
package com.evlerio.reader.domain.cloud.push;

/**
 * Retry wrapper for pending subtype messages.
 */
class PendingSubTypeRetry implements Runnable {
    final PendingSubTypeDispatch parent;

    PendingSubTypeRetry(PendingSubTypeDispatch parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // If the listener is still missing, the message is dropped; no further retry is queued.
        if (parent.owner.eventListener != null) {
            parent.owner.eventListener.onSubTypeMessage(parent.subType, parent.text, parent.flag);
        }
    }
}
