package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts local book files on the shelf (on a worker thread), unless the loading was cancelled; then
 * the shelf hides its spinner and shows them. With auto-upload on, the files put on the shelf go up
 * to the cloud drive.
 */
class ImportFilesTask implements Runnable {
    final BookshelfController shelf;
    final List<File> files;
    final Runnable afterAdd;

    ImportFilesTask(BookshelfController shelf, List<File> files, Runnable afterAdd) {
        this.shelf = shelf;
        this.files = files;
        this.afterAdd = afterAdd;
    }

    /** Shows the spinner and puts the files on the shelf on a worker thread. */
    void start() {
        shelf.loadingIndicator = new LoadingController(shelf.getContext());
        new Thread(this, "import-books").start();
    }

    @Override
    public void run() {
        List<File> added = new ArrayList<>();
        for (File file : files) {
            if (shelf.loadingIndicator != null && shelf.loadingIndicator.cancelled) {
                break;
            }
            BookshelfManager.get().addLocalBook(file);
            added.add(file);
        }
        if (PersonalPrefs.get().isAutoSyncEnabled()) {
            CloudDriveBookManager.get().uploadFiles(added, FlowChargingTransferChoice.Default);
        }
        TaskRunner.post(new PostLoadTask(shelf, afterAdd, true));
    }
}
