/*
 * View that paints its whole area opaque white, then draws the controller's anchor view over it at
 * this view's origin.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

class WhiteBackgroundView
extends View {
    final AccountSummaryController controller;

    WhiteBackgroundView(AccountSummaryController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(-1);
        this.controller.anchorView.draw(canvas);
    }
}
