/*
 * Callbacks marking the start and end of a bookshelf selection.
 */
package com.evlerio.reader.ui.bookshelf;

public interface BookshelfSelectionListener {
    void onSelectionStart();

    void onSelectionEnd();
}
