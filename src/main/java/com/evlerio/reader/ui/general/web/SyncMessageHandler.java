/*
 * Runs a bookshelf sync when message 0 arrives and auto sync is still enabled in PersonalPrefs.
 * Any other message, or a disabled flag, returns false.
 */
package com.evlerio.reader.ui.general.web;

import android.os.Handler;
import android.os.Message;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SyncMessageHandler implements Handler.Callback {
    final SyncScheduler parent;

    SyncMessageHandler(SyncScheduler syncScheduler) {
        this.parent = syncScheduler;
    }

    public boolean handleMessage(Message message) {
        if (message.what != 0 || !PersonalPrefs.get().isAutoSyncEnabled()) {
            return false;
        }
        BookshelfManager.get().sync(true, true);
        return true;
    }
}
