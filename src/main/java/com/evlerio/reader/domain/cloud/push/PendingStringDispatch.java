/*
 * A Runnable that passes a type string, a content string and a flag to the bridge's event listener
 * when it runs.
 */
package com.evlerio.reader.domain.cloud.push;

/**
 * Dispatches a string message to the listener if one is set.
 */
class PendingStringDispatch implements Runnable {
    final String first;
    final String second;
    final boolean flag;
    final PushClientBridge owner;

    PendingStringDispatch(PushClientBridge bridge, String first, String second, boolean flag) {
        owner = bridge;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        // If no listener is set when this runs, the message is dropped without a retry.
        if (owner.eventListener != null) {
            owner.eventListener.onStringMessage(first, second, flag);
        }
    }
}
