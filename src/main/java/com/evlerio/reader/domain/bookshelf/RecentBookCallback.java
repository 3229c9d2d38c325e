package com.evlerio.reader.domain.bookshelf;

/** Hears how the removal of a recent book that the user was asked about ended. */
public interface RecentBookCallback {
    void onDeleted(boolean deleted);

    void onCancelled();
}
