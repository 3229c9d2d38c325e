package com.evlerio.reader.domain.bookshelf;

/**
 * Hears whether a book could be opened.
 */
public interface BookOpenListener {
    // for H
    void onOpened();

    void onOpenFailed();
}
