package com.evlerio.reader.domain.bookshelf;

/**
 * How long a book has been read or listened to.
 */
public class ReadingStats {
    public long durationMillis = 0;
}
