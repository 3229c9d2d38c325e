package com.evlerio.reader.domain.store;

/**
 * Receives one page of a category's books and whether more follow, or the message of an error.
 */
public interface BookListCallback {
    void onFetchBookListOk(DkStoreAbsBook[] books, boolean hasMore);

    void onFetchBookListError(String message);
}
