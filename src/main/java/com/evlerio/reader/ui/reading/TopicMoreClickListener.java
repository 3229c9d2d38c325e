/*
 * Opens the store page for a recommended topic's link as a half-page store view over the ending
 * view. It logs a "view more" click unless the page animation mode is vertical scroll. The steps
 * match the banner click and differ only in the label suffix.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.RecommendTopic;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

class TopicMoreClickListener implements View.OnClickListener {
    final EndingPageView endView;
    final RecommendTopic topic;

    TopicMoreClickListener(EndingPageView endingPageView, RecommendTopic recommendTopic) {
        this.endView = endingPageView;
        this.topic = recommendTopic;
    }

    @Override
    public void onClick(View view) {
        StorePageController storePageController = new StorePageController(ManagedContext.from(this.endView.getContext()));
        String url = ServiceUrls.get().getStorePageUrl(this.topic.link, null);
        if (this.endView.readingFeature.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
            // Prefix P and topic id 12 give the label "P12_topic_view_more".
            Statistics.get().trackEvent("ending_page_recommendation_v3", "click", this.endView.getLabelPrefix() + this.topic.id + "_topic_view_more", false);
        }
        storePageController.loadUrl(url);
        this.endView.readerFeature.pushHalfPageSmoothly(storePageController, null);
    }
}
