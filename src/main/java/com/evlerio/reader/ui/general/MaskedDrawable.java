package com.evlerio.reader.ui.general;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

/**
 * Draws a content drawable through the shape of a mask drawable: the mask is drawn first and the
 * content over it with the transfer mode (SRC_IN unless given), so the content shows only where the
 * mask has pixels. Without a mask the content is drawn as it is.
 */
public class MaskedDrawable extends Drawable {
    private final Paint mLayerPaint = new Paint();
    private Drawable mContent;
    private Drawable mMask;

    public MaskedDrawable(Drawable content) {
        this(null, new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mContent = content;
    }

    public MaskedDrawable(Drawable mask, PorterDuffXfermode mode) {
        mMask = mask;
        mLayerPaint.setXfermode(mode);
    }

    public void setMask(Drawable mask) {
        mMask = mask;
        invalidateSelf();
    }

    public void setContentDrawable(Drawable content) {
        mContent = content;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mContent == null) {
            return;
        }
        mContent.setBounds(getBounds());
        if (mMask == null) {
            mContent.draw(canvas);
            return;
        }
        int count = canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, null);
        mMask.setBounds(getBounds());
        mMask.draw(canvas);
        canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, mLayerPaint);
        mContent.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return mMask != null ? mMask.getIntrinsicWidth() : mContent != null ? mContent.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return mMask != null ? mMask.getIntrinsicHeight() : mContent != null ? mContent.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        mLayerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        mLayerPaint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
