/*
 * Opens the store page for a recommended topic's banner as a half page over the ending view, and
 * logs the click unless the page animation mode is vertical scroll.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

class BannerClickListener implements View.OnClickListener {
    final BannerImageTarget target;

    BannerClickListener(BannerImageTarget bannerImageTarget) {
        this.target = bannerImageTarget;
    }

    @Override
    public void onClick(View view) {
        StorePageController storePageController = new StorePageController(ManagedContext.from(this.target.endView.getContext()));
        String url = ServiceUrls.get().getStorePageUrl(this.target.topic.link, null);
        if (this.target.endView.readingFeature.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
            // The label joins the ending view's prefix, the topic id and "_banner", so prefix P
            // with topic id 12 gives "P12_banner".
            Statistics.get().trackEvent("ending_page_recommendation_v3", "click", this.target.endView.getLabelPrefix() + this.target.topic.id + "_banner", false);
        }
        storePageController.loadUrl(url);
        this.target.endView.readerFeature.pushHalfPageSmoothly(storePageController, null);
    }
}
