/*
 * Click handler for one banner image. It reports a click statistics event whose position string
 * embeds the banner's index, then opens a new store page at the stored url by pushing it onto the
 * host's view context.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

class LinkClickListener implements View.OnClickListener {
    /**
     * Zero-based place in the banner order, set by LinksSessionTask.
     */
    final int index;
    /**
     * Holds the banner map's key, while the map's value is what gets loaded as the image.
     */
    final String url;
    final LinksSessionTask task;

    LinkClickListener(LinksSessionTask task, int index, String url) {
        this.task = task;
        this.index = index;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Statistics.get().reportEvent("click", "pos:1053_1-125411.0_" + this.index + "-0*cnt:0_0", "92452_1053");
        StorePageController page = new StorePageController(this.task.host.getContext());
        page.loadUrl(this.url);
        this.task.host.viewContext.pushPage(page);
    }
}
