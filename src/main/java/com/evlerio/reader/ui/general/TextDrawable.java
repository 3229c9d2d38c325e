package com.evlerio.reader.ui.general;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.Gravity;

/**
 * One line of text drawn in its bounds by its paint, placed by gravity.
 */
public class TextDrawable extends PaintedDrawable {
    private final TextPaint mPaint = new TextPaint();
    private final Rect mPlaced = new Rect();
    private String mText = "";
    private int mGravity = Gravity.CENTER;

    public TextDrawable(Context context) {
        mPaint.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public TextPaint getPaint() {
        return mPaint;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidateSelf();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = (int) Math.ceil(mPaint.measureText(mText));
        TextPaint.FontMetricsInt metrics = mPaint.getFontMetricsInt();
        Gravity.apply(mGravity, width, metrics.descent - metrics.ascent, getBounds(), mPlaced);
        canvas.drawText(mText, mPlaced.left, mPlaced.top - metrics.ascent, mPaint);
    }
}
