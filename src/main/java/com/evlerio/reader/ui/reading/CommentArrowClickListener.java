/*
 * Opens the comment list through the ending view's shared opener runnable, then logs the click
 * with the arrow entrance label; the button listener differs only in that label.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class CommentArrowClickListener implements View.OnClickListener {
    final EndingPageView endView;

    CommentArrowClickListener(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void onClick(View view) {
        this.endView.commentListOpener.run();
        Statistics.get().trackEvent("tip", "click", "reading_comment_page_tip_list_entrance_arrow", false);
    }
}
