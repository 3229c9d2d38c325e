/*
 * Handler callback that starts reading sync when the delayed message 0 from
 * SyncSwitchClickListener arrives.
 */
package com.evlerio.reader.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SyncMessageHandler
implements Handler.Callback {
    final ReadedBooksView view;

    SyncMessageHandler(ReadedBooksView readedBooksView) {
        this.view = readedBooksView;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Enablement is checked again at delivery, because it may change during the delay.
        // Returning false leaves the message to the Handler's own handling.
        if (message.what == 0 && PersonalPrefs.get().isReadingSyncEnabled()) {
            BookshelfManager.get().startReadingSync(true, true);
            return true;
        }
        return false;
    }
}
