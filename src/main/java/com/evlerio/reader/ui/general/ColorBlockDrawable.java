package com.evlerio.reader.ui.general;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A block of one colour with rounded corners of the given radii.
 */
public class ColorBlockDrawable extends PaintedDrawable {
    private final float mRadiusX;
    private final float mRadiusY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ColorBlockDrawable(int radiusX, int radiusY, int color) {
        mRadiusX = radiusX;
        mRadiusY = radiusY;
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        canvas.drawRoundRect(mRect, mRadiusX, mRadiusY, mPaint);
    }

    @Override
    Paint getPaint() {
        return mPaint;
    }
}
