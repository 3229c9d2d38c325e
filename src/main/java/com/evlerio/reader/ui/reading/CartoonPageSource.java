/*
 * Serves one cartoon page, fixed by pageIndex, to the renderer. Width, height and rendering are
 * all read from the reader feature's cartoon page list on each call, so nothing is cached here.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;

class CartoonPageSource extends CartoonPageProvider {
    final CartoonRenderer renderer;
    final int pageIndex;

    CartoonPageSource(CartoonRenderer cartoonRenderer, int i) {
        this.renderer = cartoonRenderer;
        this.pageIndex = i;
    }

    @Override
    public int getPageWidth() {
        return this.renderer.pageView.readerFeature.getCartoonPages().getPage(this.pageIndex).getWidth();
    }

    @Override
    public int getPageHeight() {
        return this.renderer.pageView.readerFeature.getCartoonPages().getPage(this.pageIndex).getHeight();
    }

    /**
     * Both int arguments go unchanged to the page's own render call.
     */
    @Override
    public Bitmap renderPage(int i, int i2) {
        return this.renderer.pageView.readerFeature.getCartoonPages().getPage(this.pageIndex).render(i, i2);
    }
}
