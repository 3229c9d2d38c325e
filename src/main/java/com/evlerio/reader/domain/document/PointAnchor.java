package com.evlerio.reader.domain.document;

/**
 * One place in a document: a page of it.
 */
public class PointAnchor extends Anchor {
    public final int page;

    public PointAnchor(int page) {
        this.page = page;
    }

    @Override
    public long getStart() {
        return page;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointAnchor && ((PointAnchor) other).page == page;
    }

    @Override
    public int hashCode() {
        return page;
    }
}
