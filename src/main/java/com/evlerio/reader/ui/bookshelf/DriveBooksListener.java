package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.async.work.WorkQueueListener;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.bookshelf.CloudItemWrapper;
import com.evlerio.reader.domain.micloud.CloudFileInfo;
import com.evlerio.reader.domain.micloud.CloudSyncListener;
import com.evlerio.reader.domain.micloud.CloudSyncSource;

import java.io.File;
import java.util.Collections;

/**
 * Keeps the shelf with the cloud drive: a drive book that the shelf lacks is downloaded and put on
 * the shelf; the shelf shows again when a drive sync or the upload queue changed.
 */
class DriveBooksListener implements CloudSyncListener, WorkQueueListener {
    final BookshelfController shelf;

    DriveBooksListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onFileRemoved(CloudSyncSource source, CloudFileInfo file) {
    }

    @Override
    public void onFileUpdated(CloudSyncSource source, CloudFileInfo file) {
        for (BookshelfBook book : BookshelfManager.get().getBooks()) {
            if (new File(String.valueOf(book.getBookPath())).getName().equals(file.getName())) {
                return;
            }
        }
        CloudDriveBookManager.get().download(Collections.singletonList(new CloudItemWrapper(file)), false, new DriveBookDownloadListener(shelf));
    }

    @Override
    public void onSyncStarted(CloudSyncSource source) {
    }

    @Override
    public void onSyncFinished(CloudSyncSource source) {
        shelf.refresh();
    }

    @Override
    public void onChanged() {
        shelf.refresh();
    }
}
