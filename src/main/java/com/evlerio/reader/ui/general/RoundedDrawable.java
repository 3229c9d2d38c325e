package com.evlerio.reader.ui.general;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Draws another drawable clipped to a rectangle with rounded corners. corners picks the rounded
 * ones: 1 top left, 2 top right, 4 bottom left, 8 bottom right (15, all, by default).
 */
public class RoundedDrawable extends DrawableWrapper {
    private final float mRadius;
    private final int mCorners;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedDrawable(Drawable drawable, int radius) {
        this(drawable, radius, 15);
    }

    public RoundedDrawable(Drawable drawable, int radius, int corners) {
        super(drawable);
        mRadius = radius;
        mCorners = corners;
    }

    private float radius(int corner) {
        return (mCorners & corner) != 0 ? mRadius : 0.0f;
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        mPath.reset();
        mPath.addRoundRect(mRect, new float[] {radius(1), radius(1), radius(2), radius(2), radius(8), radius(8), radius(4), radius(4)}, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
