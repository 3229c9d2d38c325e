/*
 * Unpacks a book archive that is bundled as a raw resource and imports its books onto the shelf.
 * run clears and recreates a download folder under external files and copies the resource into a
 * cache file. It then extracts that file into the folder and, if a book list can be read from the
 * folder, hands the folder, shelf manager and list to BookArchiveImporter.importBooks. Whether
 * this succeeds or fails, the finally block syncs the shelf when an account is logged in and posts
 * an ItemActionRunnable.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.io.FileUtils;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.lib.archive.DkarchLib;
import com.evlerio.reader.DkPublic;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

class BookArchiveExtractTask implements Runnable {
    final BookArchiveImporter owner;

    BookArchiveExtractTask(BookArchiveImporter importer) {
        owner = importer;
    }

    @Override
    public void run() {
        // Filled by getBookListFromStorage; a linked map keeps entries in the order they were
        // added.
        LinkedHashMap<String, Integer> bookMap = new LinkedHashMap<String, Integer>();
        File extractDir = new File(ReaderEnv.get().getExternalFilesDirectory(), "/Downloads");
        File archiveFile = new File(ReaderEnv.get().getPrivateCacheDirectory(), "book.arch");
        try {
            // Deleting first means files left from an earlier run are not read back as books.
            FileUtils.deleteRecursively(extractDir);
            extractDir.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(archiveFile);
            try {
                DkPublic.extractRawResource(owner.getContext(), outputStream, owner.getArchiveResourceId());
            } finally {
                // The stream is closed before extraction reads the file; errors from flushing or
                // closing are ignored.
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Throwable ignored) {
                }

            }
            DkarchLib.extract(archiveFile.getAbsolutePath(), extractDir.getAbsolutePath());
            if (DkPublic.getBookListFromStorage(extractDir, bookMap)) {
                BookshelfManager manager = BookshelfManager.getInstance();
                BookArchiveImporter.importBooks(owner, extractDir, manager, bookMap);
            }
        } catch (Throwable e) {
            // Any failure ends the import early, but the finally block still runs, so the sync and
            // the posted task happen on failure too.
            return;
        } finally {
            if (AccountManager.get().isLoggedIn()) {
                BookshelfManager.getInstance().syncAll(true, true);
            }

            TaskRunner.post(new ItemActionRunnable(this));
        }

    }
}
