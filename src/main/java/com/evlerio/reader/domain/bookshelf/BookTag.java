package com.evlerio.reader.domain.bookshelf;

/**
 * A kind of book that a shelf query may be narrowed to.
 */
public enum BookTag {
    LOCAL, STORE, AUDIO
}
