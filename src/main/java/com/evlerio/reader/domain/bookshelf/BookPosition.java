package com.evlerio.reader.domain.bookshelf;

/**
 * A place in a book: the chapter, paragraph and character its reader stands at.
 */
public class BookPosition {
    public final long chapter;
    public final long paragraph;
    public final long offset;

    public BookPosition(long chapter, long paragraph, long offset) {
        this.chapter = chapter;
        this.paragraph = paragraph;
        this.offset = offset;
    }

    /** From a cloud reading progress's start position (chapter, paragraph, offset; missing parts are 0). */
    public static BookPosition from(long[] startPos) {
        long[] at = startPos == null ? new long[0] : startPos;
        return new BookPosition(at.length > 0 ? at[0] : 0, at.length > 1 ? at[1] : 0, at.length > 2 ? at[2] : 0);
    }

    public static boolean isSame(BookPosition a, BookPosition b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.chapter == b.chapter && a.paragraph == b.paragraph && a.offset == b.offset;
    }
}
