package com.evlerio.reader.domain.document;

import android.graphics.Bitmap;

/**
 * An opened book's content, as the reader lays it out: pages, each drawn at the reader's size, and
 * for a comic the frames (pictures) on them.
 */
public abstract class Document {
    /** How many pages it has laid out; none until it is. */
    public int getPageCount() {
        return 0;
    }

    /** Draws the page at the size; null if it can't be drawn (yet). May block: call it off the main thread. */
    public Bitmap renderPage(int page, int width, int height) {
        return null;
    }

    /** The page's own size, which the reader fits to its screen; the screen's own for text. */
    public int[] getPageSize(int page) {
        return new int[]{0, 0};
    }

    public int getFrameCount(int page) {
        return 0;
    }

    /** The document-wide index of the first frame of the page. */
    public int getFirstFrame(int page) {
        return 0;
    }

    /** The page that holds the frame of the document-wide index. */
    public int getFramePage(int frame) {
        return -1;
    }

    public RangeAnchor createRange(PointAnchor start, PointAnchor end) {
        return new RangeAnchor(start, end);
    }
}
