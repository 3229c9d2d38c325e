/*
 * Opens the store home page of a related book tapped on the comment view and logs the click,
 * keeping the recommendation and its position for the event label.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.BookRecommendation;
import com.evlerio.reader.common.webservices.evlerio.CommentBook;
import com.evlerio.reader.domain.statistics.Statistics;

class CommentRelatedBookClickListener implements View.OnClickListener {
    final CommentView host;
    final CommentBook book;
    final BookRecommendation item;
    final int index;

    CommentRelatedBookClickListener(CommentView commentView, CommentBook commentBook, BookRecommendation recommendation, int i) {
        host = commentView;
        book = commentBook;
        item = recommendation;
        index = i;
    }

    @Override
    public void onClick(View v) {
        host.readerFeature.showBookHomePage(ManagedContext.from(host.getContext()), book.getBookUuid(), null);
        // The click is logged only outside vertical-scroll page mode. For example, prefix P,
        // category C and index 2 give the label P + C + "_related_book_2".
        if (host.readingFeature.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
            Statistics.get().logEvent("ending_page_recommendation_v3", "click", host.getLabelPrefix() + item.category + "_related_book_" + index, false);
        }
    }
}
