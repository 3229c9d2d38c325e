package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.Book;

/**
 * Told each time the player stores a book's listening progress.
 */
public interface PlaybackRecorder {
    void record(Book book);
}
