package com.evlerio.reader.domain.bookshelf;

/**
 * Hears the tracks that Book.loadBooks loaded, keyed by chapter id.
 */
public interface ShelfSnapshotCallback {
    void onSnapshot(TrackSnapshot snapshot);
}
