package com.evlerio.reader.ui.personal;

import android.database.DataSetObserver;

/**
 * Builds the reply list again whenever its adapter changes.
 */
class ReplyListObserver extends DataSetObserver {
    final FeedbackThreadPage.ReplyListView listView;

    ReplyListObserver(FeedbackThreadPage.ReplyListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        this.listView.rebuild();
    }
}
