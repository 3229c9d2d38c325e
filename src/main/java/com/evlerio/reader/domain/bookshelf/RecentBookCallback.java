package com.evlerio.reader.domain.bookshelf;

/**
 * Hears how asking to delete a recent book ended.
 */
public interface RecentBookCallback {
    void onDeleted(boolean withFile);

    void onCancelled();
}
