package com.evlerio.reader.ui.reading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.reader.domain.document.Document;
import com.evlerio.reader.domain.document.PointAnchor;
import com.evlerio.reader.domain.document.RenderResult;

/**
 * A page of the document, drawn from its render result fitted into the bounds and centred.
 */
class PageDrawable extends Drawable {
    final Document document;
    final int page;
    RenderResult result = null;

    PageDrawable(Document document, int page) {
        this.document = document;
        this.page = page;
    }

    PointAnchor getPageAnchor() {
        return new PointAnchor(page);
    }

    /** The document-wide index of the page's frame at the index within the page. */
    int getFrameIndex(int index) {
        return document.getFirstFrame(page) + index;
    }

    /** Where the page's picture stands within the bounds. */
    Rect getContentBounds() {
        Rect bounds = getBounds();
        if (result == null || result.isReleased()) {
            return new Rect(bounds);
        }
        float scale = Math.min(bounds.width() / (float) result.bitmap.getWidth(), bounds.height() / (float) result.bitmap.getHeight());
        int w = Math.round(result.bitmap.getWidth() * scale);
        int h = Math.round(result.bitmap.getHeight() * scale);
        return new Rect(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() - w / 2 + w, bounds.centerY() - h / 2 + h);
    }

    @Override
    public void draw(Canvas canvas) {
        if (result != null && !result.isReleased()) {
            canvas.drawBitmap(result.bitmap, null, getContentBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
