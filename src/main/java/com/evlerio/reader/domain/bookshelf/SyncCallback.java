package com.evlerio.reader.domain.bookshelf;

public interface SyncCallback {
    void onSucceeded();

    void onFailed(String message);
}
