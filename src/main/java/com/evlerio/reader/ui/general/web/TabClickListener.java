/*
 * Click on a header tab that scrolls the page so that the tab's anchor, looked up by title in
 * mTabsTitle, comes to the top.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final String tabTitle;
    final HeaderScrollListener scrollListener;

    TabClickListener(HeaderScrollListener headerScrollListener, String tabTitle) {
        this.scrollListener = headerScrollListener;
        this.tabTitle = tabTitle;
    }

    @Override
    public void onClick(View v) {
        // The title must still be a key in mTabsTitle, because the lookup result is unboxed.
        this.scrollListener.controller.scrollPosToTop(0, ((Integer) this.scrollListener.controller.mTabsTitle.get(this.tabTitle)).intValue(), true);
    }
}
