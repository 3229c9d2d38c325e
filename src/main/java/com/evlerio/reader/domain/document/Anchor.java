package com.evlerio.reader.domain.document;

/**
 * A place in a document, ordered against the other places of the same document.
 */
public abstract class Anchor {
    /** Where the place starts, in the document's order (its page for the documents here). */
    public abstract long getStart();

    /** Where the place ends; a point ends where it starts. */
    public long getEnd() {
        return getStart();
    }

    /** Ends before the other starts. */
    public boolean isBefore(Anchor other) {
        return getEnd() < other.getStart();
    }

    /** Starts after the other ends. */
    public boolean isAfter(Anchor other) {
        return getStart() > other.getEnd();
    }
}
