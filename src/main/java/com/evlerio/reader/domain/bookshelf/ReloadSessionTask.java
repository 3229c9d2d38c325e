/*
 * Reapplies the session's sync state, loading the full listing if that has not happened yet, then
 * posts the optional ready callback through TaskRunner. With no session neither step happens, so
 * the callback is never invoked.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.TaskRunner;

class ReloadSessionTask implements Runnable {
    final CloudDriveBookManager manager;
    final SessionReadyCallback callback;

    ReloadSessionTask(CloudDriveBookManager manager, SessionReadyCallback sessionReadyCallback) {
        this.manager = manager;
        this.callback = sessionReadyCallback;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            bookshelfSession.applyChanges(null, null);
            if (this.callback != null) {
                TaskRunner.post(new InvokeCallbackTask(this));
            }
        }
    }
}
