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

    /** From a cloud reading progress's start position: its numbers (chapter, paragraph, offset) in order; missing ones are 0. */
    public static BookPosition from(String startPos) {
        String[] parts = startPos == null ? new String[0] : startPos.replaceAll("[^0-9]+", " ").trim().split(" ");
        long[] at = new long[3];
        for (int i = 0; i < at.length && i < parts.length; i++) {
            at[i] = parts[i].isEmpty() ? 0 : Long.parseLong(parts[i]);
        }
        return new BookPosition(at[0], at[1], at[2]);
    }

    public static boolean isSame(BookPosition a, BookPosition b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.chapter == b.chapter && a.paragraph == b.paragraph && a.offset == b.offset;
    }
}
