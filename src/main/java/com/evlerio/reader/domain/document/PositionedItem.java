package com.evlerio.reader.domain.document;

/**
 * Something that stands at a place of a document (a comic's frame).
 */
public class PositionedItem {
    private final Anchor mAnchor;

    public PositionedItem(Anchor anchor) {
        mAnchor = anchor;
    }

    public Anchor getAnchor() {
        return mAnchor;
    }
}
