/*
 * Runs the ending view's comment list opener, the same action as the arrow listener, and logs the
 * click with the button entrance label.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class CommentButtonClickListener implements View.OnClickListener {
    final EndingPageView endView;

    CommentButtonClickListener(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void onClick(View view) {
        this.endView.commentListOpener.run();
        Statistics.get().trackEvent("tip", "click", "reading_comment_page_tip_list_entrance_button", false);
    }
}
