/*
 * Drawable that tiles one bitmap horizontally across its bounds.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RepeatBitmapDrawable extends Drawable {
    private final Bitmap bitmap;

    RepeatBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null or recycled bitmap draws nothing. Tiles start at the left edge of the bounds at y
        // 0; with bounds from 0 to 250 and a 100 px bitmap, copies go at 0, 100 and 200, and the
        // last one reaches 300.
        if (bitmap != null && !bitmap.isRecycled()) {
            for (int left = getBounds().left;
                 left < getBounds().right; left += bitmap.getWidth()) {
                canvas.drawBitmap(bitmap, left, 0, null);
            }
        }
    }

    /**
     * Alpha and color filter are ignored, and getOpacity always reports the drawable as opaque.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
