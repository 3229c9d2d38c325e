/*
 * Click handler for the reading-sync switch: it flips the stored on flag, refreshes the sync
 * prompt, then schedules or cancels the sync.
 */
package com.evlerio.reader.ui.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SyncSwitchClickListener
implements View.OnClickListener {
    final ReadedBooksView view;
    final Handler handler;

    SyncSwitchClickListener(ReadedBooksView readedBooksView, Handler handler) {
        this.view = readedBooksView;
        this.handler = handler;
    }

    public void onClick(View view) {
        PersonalPrefs.get().setReadingSyncOn(!PersonalPrefs.get().isReadingSyncOn());
        this.view.updateSyncView();
        // The start is delayed one second, so switching off within that second removes the pending
        // message before sync begins. This check reads the enabled state, not the flag just
        // written.
        if (PersonalPrefs.get().isReadingSyncEnabled()) {
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0), 1000L);
        } else {
            this.handler.removeMessages(0);
            BookshelfManager.get().stopReadingSync();
        }
    }
}
