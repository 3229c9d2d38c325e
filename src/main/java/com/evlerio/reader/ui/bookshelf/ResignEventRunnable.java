/*
 * Handles a resign callback from the front end. It logs the event, clears the resign-notified
 * flag, posts an immediate bookshelf refresh and schedules a follow-up check.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class ResignEventRunnable implements Runnable {
    final Object owner;

    ResignEventRunnable(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DiagnosticLogger.get().log(LogLevel.EVENT, "resign_event", "receive_frontend_callback");
        // The flag is cleared before the delayed check is scheduled, so that check can tell
        // whether a notice has been recorded since.
        PersonalPrefs.get().setResignNotified(false);
        TaskRunner.post(new ResignRefreshRunnable(this));
        // Checks after five seconds whether a pushed message has arrived in the meantime.
        TaskRunner.postDelayed(new ResignDelayedRunnable(this), 5000L);
    }
}
