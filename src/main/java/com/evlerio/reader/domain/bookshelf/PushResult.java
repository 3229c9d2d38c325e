package com.evlerio.reader.domain.bookshelf;

/** The kind's new version and info token after a push. */
class PushResult {
    int type;
    String info = "";
    long version;
}
