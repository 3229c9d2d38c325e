package com.evlerio.reader.ui.bookshelf;

/**
 * The auto-upload prompt was answered: the import goes on.
 */
class ImportStartRunnable implements Runnable {
    final ImportFilesTask task;

    ImportStartRunnable(ImportFilesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.start();
    }
}
