package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.document.Anchor;

/**
 * A note or mark a reader made on a stretch of a book.
 */
public class Annotation {
    private final Anchor mStart;
    private final Anchor mEnd;

    public Annotation(Anchor start, Anchor end) {
        mStart = start;
        mEnd = end;
    }

    public Anchor getStartAnchor() {
        return mStart;
    }

    public Anchor getEndAnchor() {
        return mEnd;
    }
}
