package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudFileInfo;

import java.util.Collections;

/** Takes a file that went away from the drive out of the session's cache. */
class UnloadItemTask implements Runnable {
    final BookshelfSession session;
    final CloudFileInfo item;

    UnloadItemTask(BookshelfSession session, CloudFileInfo item) {
        this.session = session;
        this.item = item;
    }

    @Override
    public void run() {
        session.applyChanges(null, Collections.singletonList(item));
    }
}
