/*
 * Delayed check after a resign event. If no notice has been recorded yet, it logs that the client
 * is notifying, updates the bookshelf items, posts a cloud notification when the app is not in the
 * foreground, and marks the notice as done.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.ManagedApp.RunningState;
import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.cloud.CloudStorageManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

import java.util.List;

class ResignDelayedRunnable implements Runnable {
    final ResignEventRunnable owner;

    ResignDelayedRunnable(ResignEventRunnable resignEventRunnable) {
        this.owner = resignEventRunnable;
    }

    @Override
    public void run() {
        // ResignEventRunnable clears this flag before scheduling the check, so it is still false
        // only if nothing set it during the delay.
        if (!PersonalPrefs.get().isResignNotified()) {
            DiagnosticLogger.get().log(LogLevel.EVENT, "resign_event", "no pass through message, notify by client");
            BookshelfManager3.get().updateItems((List) null);
            if (DkApp.get().getRunningState() != RunningState.FOREGROUND) {
                // In the foreground no notification is posted, and only the item update happens.
                CloudStorageManager.get().postNotification("");
            }
            // Setting the flag means a second run of this check does nothing.
            PersonalPrefs.get().setResignNotified(true);
        }
    }
}
