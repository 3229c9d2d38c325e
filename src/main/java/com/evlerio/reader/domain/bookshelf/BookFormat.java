package com.evlerio.reader.domain.bookshelf;

/**
 * The format of a book's file, by its name's extension; a store book whose file isn't here yet is EPUB.
 */
public enum BookFormat {
    EPUB, PDF, TXT, UNKNOWN;

    static BookFormat of(String path) {
        if (path == null || path.isEmpty()) {
            return EPUB;
        }
        String lower = path.toLowerCase();
        for (BookFormat format : values()) {
            if (lower.endsWith("." + format.name().toLowerCase())) {
                return format;
            }
        }
        return UNKNOWN;
    }
}
