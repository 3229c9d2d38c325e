package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.Collection;

/** The server's newer records of one kind, with its info token for that kind. */
class FetchResult {
    int type;
    String info = "";
    Collection<ShelfRecord> items = new ArrayList<>();
}
