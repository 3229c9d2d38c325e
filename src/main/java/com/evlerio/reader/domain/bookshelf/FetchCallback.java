package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;

interface FetchCallback {
    void onFetched(ShelfSnapshot snapshot, ArrayList<ShelfRecord> items);

    void onFailed(String message);
}
