package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

/**
 * Hears that the audio player changed a shelf book (its place or progress).
 */
public interface PlaybackRecorder {
    void onBookUpdated(BookshelfItem3 book);
}
