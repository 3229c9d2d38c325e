package com.evlerio.reader.domain.store;

/**
 * Receives a book's or a serial's detail, or the message of why it could not be had.
 */
public interface BookDetailCallback {
    void onFetchBookDetailOk(DkStoreItem item);

    void onFetchBookDetailError(String message);
}
