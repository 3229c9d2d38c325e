package com.evlerio.reader.domain.bookshelf;

/**
 * Where a shelf book's files stand.
 */
public enum BookState {
    NORMAL, UPDATING, DOWNLOADING, CLOUD_ONLY
}
