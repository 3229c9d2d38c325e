package com.evlerio.reader.domain.bookshelf;

interface PushCallback {
    void onPushed(ShelfSnapshot snapshot);

    void onConflict();

    void onFailed(String message);
}
