package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.view.View;

import com.evlerio.reader.R;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * The first run's step: unpacks the books bundled with the app (a raw archive) and puts them on the
 * shelf, once.
 */
class BookArchiveImporter {
    static final String PREF_IMPORTED = "bundled_books_imported";

    /** Hears that the import is over, however it went. */
    interface Listener {
        void onDismissed();
    }

    final BookshelfController shelf;
    final Listener listener;
    final View contentView;

    BookArchiveImporter(BookshelfController shelf, Listener listener) {
        this.shelf = shelf;
        this.listener = listener;
        this.contentView = shelf.getContentView();
    }

    /** Runs the import on a worker thread unless it ran before; true if it runs. */
    boolean startIfFirstRun() {
        if (ReaderEnv.get().getPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF, PREF_IMPORTED, false)) {
            return false;
        }
        ReaderEnv.get().setPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF, PREF_IMPORTED, true);
        ReaderEnv.get().commitPrefs();
        new Thread(new BookArchiveExtractTask(this), "book-archive").start();
        return true;
    }

    Context getContext() {
        return shelf.getContext();
    }

    int getArchiveResourceId() {
        return R.raw.bookshelf__bundled_books;
    }

    /** Puts each unpacked book of the list on the shelf, in the list's order. */
    static void importBooks(BookArchiveImporter importer, File dir, BookshelfManager manager, LinkedHashMap<String, Integer> books) {
        for (String path : books.keySet()) {
            if (path.startsWith(dir.getAbsolutePath())) {
                manager.addLocalBook(new File(path));
            }
        }
    }

    /** The imported books are laid out: the shelf shows them. */
    void onImported() {
        shelf.refresh();
    }
}
