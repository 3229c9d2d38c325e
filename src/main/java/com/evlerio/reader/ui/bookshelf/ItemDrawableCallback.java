/*
 * Drawable.Callback for an item view's drawables. Animation frames are scheduled and cancelled
 * through TaskRunner rather than the view, and any invalidation redraws the whole item view.
 */
package com.evlerio.reader.ui.bookshelf;

import android.graphics.drawable.Drawable;

import com.evlerio.core.sys.TaskRunner;

class ItemDrawableCallback implements Drawable.Callback {
    final BookshelfItemView itemView;

    ItemDrawableCallback(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void unscheduleDrawable(Drawable drawable,
            Runnable runnable) {
        TaskRunner.cancel(runnable);
    }

    @Override
    public void scheduleDrawable(Drawable drawable,
            Runnable runnable, long when) {
        // Per the Drawable.Callback contract, when is an uptime-millis time, and it is passed
        // straight through.
        TaskRunner.postAtTime(runnable, when);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        itemView.invalidate();
    }
}
