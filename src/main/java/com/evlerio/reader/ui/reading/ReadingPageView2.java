package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * The view of one page of the open book: it draws the page's drawable over its whole size.
 */
class ReadingPageView2 extends View {
    PageContent page = null;
    private final PageDrawable mDrawable;

    ReadingPageView2(Context context, PageDrawable drawable) {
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
