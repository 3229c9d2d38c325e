package com.evlerio.reader.domain.document;

import android.graphics.Bitmap;

/**
 * A page of a document drawn at a size; released once it is no longer shown.
 */
public class RenderResult {
    public final Document document;
    public final int page;
    public final Bitmap bitmap;

    public RenderResult(Document document, int page, Bitmap bitmap) {
        this.document = document;
        this.page = page;
        this.bitmap = bitmap;
    }

    public boolean isReleased() {
        return bitmap == null || bitmap.isRecycled();
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
