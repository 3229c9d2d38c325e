package com.evlerio.reader.domain.document;

/**
 * The stretch of a document from one place to another, both included.
 */
public class RangeAnchor extends Anchor {
    public final PointAnchor start;
    public final PointAnchor end;

    public RangeAnchor(PointAnchor start, PointAnchor end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public long getStart() {
        return start.getStart();
    }

    @Override
    public long getEnd() {
        return end.getStart();
    }

    public boolean contains(Anchor anchor) {
        return anchor.getStart() >= getStart() && anchor.getEnd() <= getEnd();
    }
}
