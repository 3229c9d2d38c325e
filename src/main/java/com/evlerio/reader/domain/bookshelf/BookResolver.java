package com.evlerio.reader.domain.bookshelf;

/**
 * Gives the chapter of an audio book for a chapter id, its track's url filled in.
 */
public interface BookResolver {
    BookChapter resolve(String chapterId);
}
