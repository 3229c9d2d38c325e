/*
 * Calls the reload task's onReady callback; ReloadSessionTask posts it through TaskRunner after
 * reloading the cache.
 */
package com.evlerio.reader.domain.bookshelf;

class InvokeCallbackTask implements Runnable {
    final ReloadSessionTask task;

    InvokeCallbackTask(ReloadSessionTask reloadSessionTask) {
        this.task = reloadSessionTask;
    }

    @Override
    public void run() {
        this.task.callback.onReady();
    }
}
