package com.evlerio.reader.domain.bookshelf;

/**
 * Hears whether a book could be opened.
 */
public interface BookOpenListener {
    void onOpened();

    void onOpenFailed();
}
