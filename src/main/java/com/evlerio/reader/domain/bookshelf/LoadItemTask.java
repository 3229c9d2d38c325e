/*
 * Merges one updated cloud file into the session cache by passing it to applyChanges as a one-item
 * added list; the full first load happens first if it has not yet run.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudFileInfo;

import java.util.Arrays;

class LoadItemTask implements Runnable {
    final CloudFileInfo item;
    final BookshelfSession session;

    LoadItemTask(BookshelfSession bookshelfSession, CloudFileInfo fileInfo) {
        this.session = bookshelfSession;
        this.item = fileInfo;
    }

    @Override
    public void run() {
        this.session.applyChanges(Arrays.asList(new CloudFileInfo[]{this.item}), null);
    }
}
