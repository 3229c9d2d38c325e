/*
 * Draws the seek bar's track as three 9-pixel-high bars centred vertically and stacked in order.
 * The full width is light gray, the downloaded part a darker gray, and the played part orange on
 * top. Both progress values are read as percents of 100.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.evlerio.core.ui.ViewUtils;

class SeekerProgressDrawable extends Drawable {
    final AbkController controller;
    final Drawable drawable;

    SeekerProgressDrawable(AbkController controller, Drawable drawable) {
        this.controller = controller;
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = ViewUtils.sPaintPool.acquire();
        float top = controller.mSeekerView.getHeight() / 2f - 4.5f;
        float bottom = controller.mSeekerView.getHeight() / 2f + 4.5f;
        // The played bar always covers at least the thumb's intrinsic width and grows over the
        // remaining width; a bar width of 300, a thumb of 20 and progress 50 give 20 + 280 × 0.5 =
        // 160.
        float progressRight = drawable.getIntrinsicWidth() + (controller.mSeekerView.getWidth() -
                drawable.getIntrinsicWidth()) * controller.mSeekerView.getProgress() / 100f;

        paint.setColor(Color.parseColor("#cccccc"));
        canvas.drawRect(0, top, controller.mSeekerView.getRight(), bottom, paint);
        paint.setColor(Color.parseColor("#b3b3b3"));
        canvas.drawRect(0, top, controller.mSeekerView.getRight() * (controller.mSeekerView
                .getSecondaryProgress() / 100f), bottom, paint);
        paint.setColor(Color.parseColor("#e76d13"));
        canvas.drawRect(0, top, progressRight, bottom, paint);
        ViewUtils.sPaintPool.release(paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
