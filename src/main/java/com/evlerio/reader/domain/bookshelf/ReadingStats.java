package com.evlerio.reader.domain.bookshelf;

/**
 * How long a book has been read or listened to.
 */
public class ReadingStats {
    // for H
    public long durationMillis = 0;
}
