package com.evlerio.reader.domain.document;

import android.graphics.Rect;

/**
 * Where the shown page of a document stands in it and where its frames are on the screen. A comic
 * page is one frame (its picture); a text page has none.
 */
public class PageLayout {
    private final Document mDocument;
    private final int mPage;
    private final int mWidth;
    private final int mHeight;
    private Rect mPicture = null;

    public PageLayout(Document document, int page, int width, int height) {
        mDocument = document;
        mPage = page;
        mWidth = width;
        mHeight = height;
    }

    /** Works out where the page's picture stands, fitted in the page's size and centred. */
    public void ensureLaidOut() {
        if (mPicture != null) {
            return;
        }
        mPicture = new Rect();
        int[] size = mDocument.getPageSize(mPage);
        if (size[0] <= 0 || size[1] <= 0 || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        float scale = Math.min(mWidth / (float) size[0], mHeight / (float) size[1]);
        int w = Math.round(size[0] * scale);
        int h = Math.round(size[1] * scale);
        mPicture.set((mWidth - w) / 2, (mHeight - h) / 2, (mWidth + w) / 2, (mHeight + h) / 2);
    }

    public int getPage() {
        return mPage;
    }

    public RangeAnchor getAnchorRange() {
        return mDocument.createRange(new PointAnchor(mPage), new PointAnchor(mPage));
    }

    public int getFrameCount() {
        return mDocument.getFrameCount(mPage);
    }

    /** The document-wide index of the page's frame at the index within the page. */
    public int getFrameIndex(int index) {
        return mDocument.getFirstFrame(mPage) + index;
    }

    public Rect getFrameBounds(int index) {
        ensureLaidOut();
        return index >= 0 && index < getFrameCount() ? new Rect(mPicture) : new Rect();
    }
}
