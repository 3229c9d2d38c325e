package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.async.work.AsyncWorkProgressAdapter;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.io.File;

/**
 * Puts a drive book on the shelf once its download succeeded.
 */
class DriveBookDownloadListener extends AsyncWorkProgressAdapter<CloudSyncTask> {
    final BookshelfController shelf;

    DriveBookDownloadListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onSucceeded(CloudSyncTask task) {
        BookshelfManager.get().addLocalBook(new File(task.getLocalPath()));
        shelf.refresh();
    }
}
