/*
 * Draws two bands split at the host's dividerY. The area above it is filled with colour 0, which
 * is fully transparent. The area from dividerY down to the measured height is filled with -1,
 * which is opaque white. One pooled Rect is borrowed for both fills and released at the end.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.evlerio.core.ui.ViewUtils;

class DividerView extends View {
    final PersonalController host;

    DividerView(PersonalController host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint();
        Rect rect = ViewUtils.rectPool.acquire();
        rect.set(0, 0, getMeasuredWidth(), this.host.dividerY);
        p.setColor(0);
        canvas.drawRect(rect, p);
        // Only top and bottom change, so the second fill reuses the left and right edges set
        // above.
        p.setColor(-1);
        rect.top = this.host.dividerY;
        rect.bottom = getMeasuredHeight();
        canvas.drawRect(rect, p);
        ViewUtils.rectPool.release(rect);
    }
}
