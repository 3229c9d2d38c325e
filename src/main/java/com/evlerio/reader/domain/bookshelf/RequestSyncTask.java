/*
 * Asks the session's sync manager to sync /Books, passing the soft flag through. With no session
 * it does nothing.
 */
package com.evlerio.reader.domain.bookshelf;

import android.content.Context;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.reader.common.misc.ContextPreparer;

class RequestSyncTask implements Runnable {
    final CloudDriveBookManager manager;
    final boolean soft;

    RequestSyncTask(CloudDriveBookManager manager, boolean soft) {
        this.manager = manager;
        this.soft = soft;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            // The top activity is preferred as the context to prepare; the manager's context is
            // used when no activity is on top.
            Context topActivity = ManagedApp.get().getTopActivity();
            ContextPreparer.prepare(topActivity == null ? this.manager.context : topActivity);
            bookshelfSession.cloudService.getSyncManager().requestSync("/Books", this.soft, true, true, 1);
        }
    }
}
