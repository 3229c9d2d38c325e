package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Shows one comic frame over the page during the slide show, fitted to the view at scale 1; it
 * zooms about a point and moves the zoomed frame, never leaving an edge inside the view.
 */
class FrameView extends View {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 4f;
    private Bitmap mFrame = null;
    private float mScale = 1f;
    private float mOffsetX = 0f;
    private float mOffsetY = 0f;

    FrameView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    float getFrameScale() {
        return mScale;
    }

    /** The frame's place in the view at scale 1. */
    private RectF fitted() {
        if (mFrame == null || getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        float fit = Math.min(getWidth() / (float) mFrame.getWidth(), getHeight() / (float) mFrame.getHeight());
        float w = mFrame.getWidth() * fit;
        float h = mFrame.getHeight() * fit;
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** Where the frame is drawn now. */
    RectF getFrameRect() {
        RectF fit = fitted();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return new RectF(cx + (fit.left - cx) * mScale + mOffsetX, cy + (fit.top - cy) * mScale + mOffsetY,
                cx + (fit.right - cx) * mScale + mOffsetX, cy + (fit.bottom - cy) * mScale + mOffsetY);
    }

    /** Keeps a frame larger than the view covering it, and a smaller one centred. */
    private void clamp() {
        RectF at = getFrameRect();
        if (at.width() <= getWidth()) {
            mOffsetX -= at.centerX() - getWidth() / 2f;
        } else if (at.left > 0) {
            mOffsetX -= at.left;
        } else if (at.right < getWidth()) {
            mOffsetX += getWidth() - at.right;
        }
        if (at.height() <= getHeight()) {
            mOffsetY -= at.centerY() - getHeight() / 2f;
        } else if (at.top > 0) {
            mOffsetY -= at.top;
        } else if (at.bottom < getHeight()) {
            mOffsetY += getHeight() - at.bottom;
        }
    }

    void scrollFrameBy(int dx, int dy, boolean animate) {
        mOffsetX += dx;
        mOffsetY += dy;
        if (mScale >= 1f) {
            clamp();
        }
        invalidate();
    }

    void zoomBy(Point focus, float factor) {
        zoomTo(focus, mScale * factor, false);
    }

    /** Zooms to the scale keeping the frame's point under the focus where it is. */
    void zoomTo(Point focus, float scale, boolean animate) {
        float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOffsetX = focus.x - cx - (focus.x - cx - mOffsetX) * next / mScale;
        mOffsetY = focus.y - cy - (focus.y - cy - mOffsetY) * next / mScale;
        mScale = next;
        if (mScale <= 1f) {
            mOffsetX = 0;
            mOffsetY = 0;
        } else {
            clamp();
        }
        invalidate();
    }

    /** Puts a frame zoomed below 1 back at 1, and a zoomed one back inside its edges. */
    void restoreFrame() {
        if (mScale < 1f) {
            zoomTo(new Point(getWidth() / 2, getHeight() / 2), 1f, true);
        } else {
            clamp();
            invalidate();
        }
    }

    /** Moves the zoomed frame the way of the velocity, as far as a tenth of a second of it goes. */
    void fling(float vx, float vy) {
        scrollFrameBy((int) (vx / 10), (int) (vy / 10), true);
    }

    /** Shows the frame, from its place on the page (from) to fitted in the view, then runs done. */
    void showFrame(Bitmap frame, Rect from, Runnable done) {
        mFrame = frame;
        mScale = 1f;
        mOffsetX = 0;
        mOffsetY = 0;
        setVisibility(VISIBLE);
        setAlpha(1f);
        invalidate();
        if (done != null) {
            post(done);
        }
    }

    /** Hides the frame (back to its place on the page, to), then runs done. */
    void hideFrame(Rect to, Runnable done) {
        mFrame = null;
        invalidate();
        if (done != null) {
            post(done);
        }
    }

    boolean hasFrame() {
        return mFrame != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame != null && !mFrame.isRecycled()) {
            canvas.drawBitmap(mFrame, null, getFrameRect(), null);
        }
    }
}
