package com.evlerio.reader.domain.bookshelf;

/** Asks for one record kind's records newer than version. */
class FetchRequest {
    int type;
    long version;
}
