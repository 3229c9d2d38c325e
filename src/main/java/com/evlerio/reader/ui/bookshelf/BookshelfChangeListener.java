package com.evlerio.reader.ui.bookshelf;

/**
 * Listener notified when the bookshelf content changes.
 */
public interface BookshelfChangeListener {
    /**
     * Called from notifyListeners while the provider's lock is held.
     */
    void onChanged();
}
