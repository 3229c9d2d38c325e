package com.evlerio.reader.domain.bookshelf;

/**
 * What a book holds: text, comic pictures in pages or in one vertical strip, or audio with text.
 */
public enum BookContent {
    NORMAL, COMIC, VERTICAL_COMIC, AUDIO_TEXT
}
