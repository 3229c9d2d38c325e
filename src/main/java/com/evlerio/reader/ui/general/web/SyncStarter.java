/*
 * Turns auto sync on, then sends message 0 to the handler after 5000 ms. SyncMessageHandler checks
 * the flag again at that point, so turning sync off within that window stops the sync.
 */
package com.evlerio.reader.ui.general.web;

import android.os.Handler;
import android.os.Message;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SyncStarter implements ThrowingRunnable {
    final SyncScheduler parent;
    final Handler handler;

    SyncStarter(SyncScheduler syncScheduler, Handler handler) {
        this.parent = syncScheduler;
        this.handler = handler;
    }

    public void run() throws Exception {
        PersonalPrefs.get().setAutoSyncEnabled(true);
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 0), 5000);
    }
}
