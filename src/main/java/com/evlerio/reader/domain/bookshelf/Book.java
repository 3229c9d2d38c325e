package com.evlerio.reader.domain.bookshelf;

/**
 * A readable or audio book on the shelf, with the place its reader stands at.
 */
public class Book extends BookFile {
    BookPosition readingPosition = null;

    Book(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    public BookPosition getReadingPosition() {
        return readingPosition;
    }

    public void setReadingPosition(BookPosition position) {
        readingPosition = position;
    }

    // for L
    public BookFormat getFormat() {
        return BookFormat.of(getBookPath());
    }
}
