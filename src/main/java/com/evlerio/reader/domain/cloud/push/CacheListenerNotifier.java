/*
 * A Runnable that calls execute on every PushTask in the PushManager's pushTasks collection, in
 * iteration order.
 */
package com.evlerio.reader.domain.cloud.push;

import java.util.Iterator;

class CacheListenerNotifier implements Runnable {
    final PushManager pushManager;

    CacheListenerNotifier(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void run() {
        // The raw iterator's elements are cast to PushTask, so any other element type throws
        // ClassCastException.
        Iterator it = this.pushManager.pushTasks.iterator();
        while (it.hasNext()) {
            ((PushTask) it.next()).execute();
        }
    }
}
