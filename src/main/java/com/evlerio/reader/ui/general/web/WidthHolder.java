/*
 * Holds a minimum width in pixels, taken from the controller's context.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.ui.ViewUtils;

class WidthHolder {
    final StorePageController pageController;
    public int minWidth;

    WidthHolder(StorePageController storePageController) {
        this.pageController = storePageController;
        // Twice 65 dp in pixels; for example, if 65 dp converts to 130 px, minWidth is 260 px.
        this.minWidth = ViewUtils.dip2px(this.pageController.getContext(), 65.0f) * 2;
    }
}
