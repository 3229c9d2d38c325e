package com.evlerio.reader.domain.bookshelf;

import java.util.List;

/** The local edits of one record kind, sent with the info token they were based on. */
class PushRequest {
    int type;
    String info;
    List<ShelfRecord> items;
}
