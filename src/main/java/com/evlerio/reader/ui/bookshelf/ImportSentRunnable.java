package com.evlerio.reader.ui.bookshelf;

import java.io.File;
import java.util.List;

/**
 * Imports the books a computer sent over Wi-Fi, as the menu's Import does.
 */
class ImportSentRunnable implements Runnable {
    final BookshelfController shelf;
    final List<File> files;

    ImportSentRunnable(BookshelfController shelf, List<File> files) {
        this.shelf = shelf;
        this.files = files;
    }

    @Override
    public void run() {
        shelf.importFiles(files, null, null);
    }
}
