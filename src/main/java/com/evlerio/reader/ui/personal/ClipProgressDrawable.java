/*
 * Drawable that paints a wrapped ClipDrawable over the header's full size, showing only as much as
 * the controller reports of the header still being visible.
 */
package com.evlerio.reader.ui.personal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

class ClipProgressDrawable
extends Drawable {
    final AccountSummaryController controller;
    final ClipDrawable clipDrawable;

    ClipProgressDrawable(AccountSummaryController controller, ClipDrawable clipDrawable) {
        this.controller = controller;
        this.clipDrawable = clipDrawable;
    }

    public void draw(Canvas canvas) {
        this.clipDrawable.setBounds(0, 0, this.controller.headerView.getWidth(), this.controller.headerView.getHeight());
        // The level is the share of the header still visible; an unmeasured header shows whole.
        int height = this.controller.headerView.getHeight();
        // Working in longs keeps 10000 times the visible height from overflowing. A header showing
        // 150 of 300 pixels gets level 5000, and a visible height above the header's height is
        // capped at 10000.
        this.clipDrawable.setLevel(height == 0 ? 10000 : (int) Math.min(10000L, 10000L * this.controller.headerVisibleHeight / height));
        this.clipDrawable.draw(canvas);
    }

    public int getOpacity() {
        return 0;
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }
}
