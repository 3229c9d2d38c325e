/*
 * Reports a book's format name to the web page. A book already on the shelf reports its own
 * format. Otherwise the comma-separated format ids are parsed and checked with BookFormats.isOpf,
 * which gives EPUB_OPF or EPUB.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookFormats;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

import java.util.concurrent.Callable;

class BookFormatQuery implements Callable {
    final JsBridge bridge;
    final String bookId;
    final String formatIds;

    BookFormatQuery(JsBridge bridge, String bookId, String formatIds) {
        this.bridge = bridge;
        this.bookId = bookId;
        this.formatIds = formatIds;
    }

    public String queryFormat() throws Exception {
        int i = 0;
        Book book = BookshelfManager.get().findBook(this.bookId);
        if (book == null) {
            String str = "EPUB";
            try {
                // formatIds is a comma-separated list of integers
                int[] ids;
                // Empty or null formatIds gives an empty array, which is passed to isOpf as is.
                if (TextUtils.isEmpty(this.formatIds)) {
                    ids = new int[0];
                } else {
                    String[] split = this.formatIds.split(",");
                    ids = new int[split.length];
                    // Example: "1,5" becomes {1, 5}, while a token such as " 5" or "x" makes
                    // parseInt throw.
                    while (i < split.length) {
                        ids[i] = Integer.parseInt(split[i]);
                        i++;
                    }
                }
                return BookFormats.isOpf(ids) ? "EPUB_OPF" : str;
            } catch (Throwable th) {
                // Any failure while parsing or checking falls back to plain EPUB, and no error
                // reaches the caller.
                return str;
            }
        } else {
            return book.getFormat().name();
        }
    }

    public Object call() throws Exception {
        return queryFormat();
    }
}
