package com.evlerio.reader.ui.bookshelf;

import java.io.File;
import java.util.List;

/**
 * The files of the import page are on the shelf: the page marks them imported.
 */
class FilesImportedRunnable implements Runnable {
    final ImportLocalPage page;
    final List<File> files;

    FilesImportedRunnable(ImportLocalPage page, List<File> files) {
        this.page = page;
        this.files = files;
    }

    @Override
    public void run() {
        page.getAdapter().setImported(files);
    }
}
