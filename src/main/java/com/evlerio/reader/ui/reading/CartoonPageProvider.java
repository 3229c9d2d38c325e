package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;

/**
 * One page of a comic as a pager shows it.
 */
abstract class CartoonPageProvider {
    public abstract int getPageWidth();

    public abstract int getPageHeight();

    public abstract Bitmap renderPage(int width, int height);
}
