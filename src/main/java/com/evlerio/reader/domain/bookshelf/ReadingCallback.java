package com.evlerio.reader.domain.bookshelf;

/** Hears how a push of shelf records ended; a conflict means the server moved on since the fetch. */
public interface ReadingCallback {
    void onSucceeded();

    void onFailed(String message);

    void onConflict();
}
