/*
 * Opens the home page of a related book listed under a topic, then logs the click unless the page
 * animation mode is vertical scroll.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.CommentBook;
import com.evlerio.reader.common.webservices.evlerio.RecommendTopic;
import com.evlerio.reader.domain.statistics.Statistics;

class RelatedBookClickListener implements View.OnClickListener {
    final EndingPageView endView;
    final CommentBook book;
    final RecommendTopic topic;
    /**
     * The book's position as given by the creator of this listener; it is used only in the
     * statistics label.
     */
    final int position;

    RelatedBookClickListener(EndingPageView endingPageView, CommentBook commentBook, RecommendTopic recommendTopic, int i) {
        this.endView = endingPageView;
        this.book = commentBook;
        this.topic = recommendTopic;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.endView.readerFeature.showBookHomePage(ManagedContext.from(this.endView.getContext()), this.book.getBookUuid(), null);
        if (this.endView.readingFeature.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
            // Prefix P, topic id 12 and position 3 give the label "P12_related_book_3".
            Statistics.get().trackEvent("ending_page_recommendation_v3", "click", this.endView.getLabelPrefix() + this.topic.id + "_related_book_" + this.position, false);
        }
    }
}
