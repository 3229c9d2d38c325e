/*
 * Draws the reading page background into the source page's area inside its padding; the snapshot
 * page places this view beneath the blurred image.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.evlerio.core.ui.ViewUtils;

class SnapshotBackgroundView extends View {
    final ReadingSnapshotPage owner;

    SnapshotBackgroundView(ReadingSnapshotPage owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pooled Rect is released after drawing. For example, a 1000x600 source with 20
        // padding on every side gives bounds from 20,20 to 980,580.
        Rect dstRect = ViewUtils.rectPool.acquire();
        dstRect.set(this.owner.sourceView.getPaddingLeft(), this.owner.sourceView.getPaddingTop(), this.owner.sourceView.getWidth() - this.owner.sourceView.getPaddingRight(), this.owner.sourceView.getHeight() - this.owner.sourceView.getPaddingBottom());
        this.owner.background.setBounds(dstRect);
        this.owner.background.draw(canvas);
        ViewUtils.rectPool.release(dstRect);
    }
}
