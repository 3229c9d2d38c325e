package com.evlerio.reader.ui.bookshelf;

/**
 * Hears that the book opened from the shelf was closed again.
 */
interface BookActionCallback {
    void onBack();
}
