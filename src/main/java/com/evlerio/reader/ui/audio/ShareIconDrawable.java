/*
 * Tints a header icon by scroll position and places it at the header view's top right. On each
 * draw it reads the content viewport's top offset, turns it into a gray level, and hands the
 * color, bounds and icon to the controller's drawHeaderIcon.
 */
package com.evlerio.reader.ui.audio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evlerio.core.ui.ViewUtils;

class ShareIconDrawable extends Drawable {
    final AbkController controller;
    final View headerView;
    final Drawable icon;

    ShareIconDrawable(AbkController controller, View headerView, Drawable headerIcon) {
        this.controller = controller;
        this.headerView = headerView;
        icon = headerIcon;
    }

    @Override
    public void draw(Canvas canvas) {
        float top = controller.mContentView.getViewportBounds().top;

        if (top < 0) {
            return;
        }

        // The icon fades from white to black as the content scrolls over the header
        float threshold = controller.mHeaderView.getHeight();
        // The level runs from 255 at top 0 down to 0 once top reaches the header height; a header
        // of 100 and a top of 40 give round(255 × 0.6) = 153.
        int level = Math.round(255 * (1 - Math.min(top / threshold, 1)));
        Rect bounds = ViewUtils.rectPool.acquire();
        // The bounds are fixed pixel offsets, 30 from the right edge and 15 from the top, at the
        // icon's intrinsic size.
        bounds.set(headerView.getWidth() - 30 - icon.getIntrinsicWidth(),
                15, headerView.getWidth() - 30, 15 + icon.getIntrinsicHeight());
        controller.drawHeaderIcon(Color.rgb(level, level, level), icon, bounds, canvas);
        ViewUtils.rectPool.release(bounds);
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
