package com.evlerio.reader.domain.bookshelf;

/**
 * The store's format ids of a book's files.
 */
public final class BookFormats {
    /** The id of an EPUB split into its package's files (OPF), which the reader opens file by file. */
    public static final int OPF = 7;

    private BookFormats() {
    }

    public static boolean isOpf(int[] formatIds) {
        for (int id : formatIds) {
            if (id == OPF) {
                return true;
            }
        }
        return false;
    }
}
