/*
 * On tap, navigates the reader to the store page and logs a store-button click under the
 * ending-page recommendation event, using the view's label prefix.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class OpenStoreClickListener implements View.OnClickListener {
    final CommentView host;

    OpenStoreClickListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void onClick(View v) {
        host.readerFeature.navigate("sample-app://store.example", null, false, null);
        Statistics.get().logEvent("ending_page_recommendation_v3", "click", host.getLabelPrefix() + "related_to_store_button", false);
    }
}
