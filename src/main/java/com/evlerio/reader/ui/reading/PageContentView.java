package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * The view of one page of the open book: it draws the page's drawable over its whole size.
 */
class PageContentView extends View {
    PageContent page = null;
    private final PageDrawable mDrawable;

    PageContentView(Context context, PageDrawable drawable) {
        super(context);
        mDrawable = drawable;
    }

    PageDrawable getPageDrawable() {
        return mDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mDrawable.setBounds(0, 0, getWidth(), getHeight());
        mDrawable.draw(canvas);
    }
}
