/*
 * Paints the player view's background from a blurred copy of the cover image, with a white band
 * below it and the cover shadow on top. The blurred bitmap is cached on the controller in
 * mBlurBitmap, so later draws skip rendering and blurring. CoverLoadTarget clears that cache when
 * a new cover arrives. Rects come from a shared pool, and each acquired one is released on both
 * exit paths.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.kernel.DkUtils;
import com.evlerio.resource.Drawables;

class BlurBackgroundDrawable extends Drawable {
    final AbkController controller;

    BlurBackgroundDrawable(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect grayBound = ViewUtils.rectPool.acquire();
        // grayBound spans the player view's width, from its top down to the vertical middle of the
        // seek bar; a seeker with bottom 500 and height 40 gives a bottom edge of 480.
        grayBound.set(controller.mPlayerView.getLeft(), controller.mPlayerView.getTop(),
                controller.mPlayerView.getRight(), controller.mSeekerView.getBottom() - controller
                        .mSeekerView.getHeight() / 2);
        // A cover view that is not laid out yet has nothing to blur.
        if (controller.mCoverView.getWidth() == 0 || controller.mCoverView.getHeight() == 0) {
            ViewUtils.rectPool.release(grayBound);
            return;
        }
        // Render and blur the cover once, then reuse the cached bitmap
        if (controller.mBlurBitmap == null) {
            controller.mBlurBitmap = Bitmap.createBitmap(controller.mCoverView.getWidth(),
                    controller.mCoverView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(controller.mBlurBitmap);
            controller.mCoverView.draw(tempCanvas);
            DkUtils.blurBitmap(controller.mBlurBitmap, 60);
        }

        Rect boundc =
                ViewUtils.rectPool.acquire();
        // The source rect skips 10 dp at the bitmap's left and top, so that margin of the blurred
        // image is cropped before it is stretched into grayBound.
        boundc.set(ViewUtils.dip2px(controller.getContext(), 10f), ViewUtils.dip2px(controller
                .getContext(), 10f), controller.mBlurBitmap.getWidth(), controller.mBlurBitmap
                .getHeight());
        canvas.drawBitmap(controller.mBlurBitmap, boundc, grayBound, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Below the seek bar's middle line, the rest of the player view is filled with white.
        canvas.drawRect(controller.mPlayerView.getLeft(), controller.mSeekerView.getBottom() -
                        controller.mSeekerView.getHeight() / 2,
                controller.mPlayerView.getRight(), controller.mPlayerView.getBottom(), paint);
        ViewUtils.rectPool.release(boundc);
        // The shadow is drawn last so it sits over the blurred image.
        Drawable shadow = controller.getDrawable(Drawables.audio__audio_player_view__cover_shadow);
        shadow.setBounds(grayBound);
        shadow.draw(canvas);
        ViewUtils.rectPool.release(grayBound);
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
