package com.evlerio.reader.domain.bookshelf;

public interface SyncListener {
    void onSucceeded();

    void onFailed();
}
