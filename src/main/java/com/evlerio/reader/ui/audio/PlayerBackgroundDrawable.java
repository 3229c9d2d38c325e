/*
 * Paints the player view's plain background. A light gray area runs from the top of the player
 * down to the middle of the seek bar, white fills the rest, and the cover shadow is drawn over the
 * gray area. The layout is the same as BlurBackgroundDrawable's, but no cover bitmap is needed.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.resource.Drawables;

class PlayerBackgroundDrawable extends Drawable {
    final AbkController controller;

    PlayerBackgroundDrawable(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect grayBound = ViewUtils.rectPool.acquire();
        // The gray area ends at the seek bar's vertical center, so the bar straddles the gray and
        // white areas; seeker bottom 500 and height 40 give 480.
        grayBound.set(controller.mPlayerView.getLeft(), controller.mPlayerView.getTop(),
                controller.mPlayerView.getRight(), controller.mSeekerView.getBottom() - controller
                        .mSeekerView.getHeight() / 2);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRect(grayBound, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(controller.mPlayerView.getLeft(), controller.mSeekerView.getBottom() -
                        controller.mSeekerView.getHeight() / 2,
                controller.mPlayerView.getRight(), controller.mPlayerView.getBottom(), paint);
        // The shadow is bounded by the gray rect, so it covers only that area.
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
