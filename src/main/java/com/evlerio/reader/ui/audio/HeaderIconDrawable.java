/*
 * Fades the player header as the content scrolls. Each draw reads the top of the content view's
 * viewport and turns it into a ratio of the header height. From that ratio it draws the icon in a
 * matching gray, sets the header title color and sets the alpha of the header's white background.
 * Nothing happens when the top is negative.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evlerio.core.ui.ViewUtils;

class HeaderIconDrawable extends Drawable {
    final AbkController controller;
    final Drawable icon;

    HeaderIconDrawable(AbkController controller, Drawable icon) {
        this.controller = controller;
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas) {
        float topOffset = this.controller.mContentView.getViewportBounds().top;
        if (topOffset < 0f) {
            return;
        }

        // The ratio is capped at 1. For example, a 200 px header with a top of 100 gives 0.5, and
        // the gray level is round(127.5) = 128.
        float alphaRatio = Math.min(topOffset / ((float) this.controller.mHeaderView.getHeight()), 1f);
        int grayLevel = Math.round((1f - alphaRatio) * 255f);
        // The pooled Rect is released right after drawing so that it can be reused.
        Rect clipBounds = ViewUtils.rectPool.acquire();

        // The icon sits at a fixed offset of 30 by 15 at its intrinsic size.
        clipBounds.set(30, 15, icon.getIntrinsicWidth() + 30, icon.getIntrinsicHeight() + 15);
        this.controller.drawHeaderIcon(Color.rgb(grayLevel, grayLevel, grayLevel), icon, clipBounds, canvas);
        ViewUtils.rectPool.release(clipBounds);

        if (alphaRatio > 0.5f) {
            this.controller.mHeaderTextView.setTextColor(Color.rgb(grayLevel, grayLevel, grayLevel));
        } else {
            // Color 0 is fully transparent, so the title stays hidden until the ratio passes 0.5.
            this.controller.mHeaderTextView.setTextColor(0);
        }

        // The background alpha grows with the ratio, from clear at 0 to opaque white at 1.
        this.controller.mHeaderView.setBackgroundColor(Color.argb((int) (alphaRatio * 255), 255, 255, 255));
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
