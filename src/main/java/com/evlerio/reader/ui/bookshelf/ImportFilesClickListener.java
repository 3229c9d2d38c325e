package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import java.io.File;
import java.util.List;

/**
 * The import page's button: the selected files go onto the shelf, and are shown as imported.
 */
class ImportFilesClickListener implements View.OnClickListener {
    final ImportLocalPage page;

    ImportFilesClickListener(ImportLocalPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        List<File> files = page.getAdapter().getSelectedFiles();
        if (!files.isEmpty()) {
            page.shelf.importFiles(files, new FilesImportedRunnable(page, files), null);
        }
    }
}
