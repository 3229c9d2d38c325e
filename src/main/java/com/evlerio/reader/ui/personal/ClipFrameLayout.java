/*
 * Frame layout that clips each child it draws to the band below the collapsed header line, using
 * the controller's scroll viewport and collapsed height.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

class ClipFrameLayout
extends FrameLayout {
    final AccountSummaryController controller;

    ClipFrameLayout(AccountSummaryController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    protected boolean drawChild(Canvas canvas, View view, long drawingTime) {
        boolean result;
        canvas.save();
        // The clip top is the viewport top plus the collapsed height, capped at the measured
        // height. With top 200, collapsed height 120 and height 1000, children draw only from y
        // 320 down. The save and restore calls keep this clip from affecting later drawing.
        canvas.clipRect(0, Math.min(this.controller.scrollView.getViewportBounds().top + this.controller.collapsedHeight, this.getMeasuredHeight()), this.getMeasuredWidth(), this.getMeasuredHeight());
        result = super.drawChild(canvas, view, drawingTime);
        canvas.restore();
        return result;
    }
}
