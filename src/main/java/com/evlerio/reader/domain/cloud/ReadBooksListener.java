package com.evlerio.reader.domain.cloud;

public interface ReadBooksListener {
    void onReadBooksLoaded(DkUserReadBookManager.ReadBook[] books, boolean hasMore, boolean fromCache);

    void onReadBooksLoadFailed(String message);
}
