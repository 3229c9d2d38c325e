package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The "More" row asks the list's adapter, once it has one, to load more items.
 */
class MoreClickListener implements View.OnClickListener {
    final HatListView view;

    MoreClickListener(HatListView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.view.mAdapter != null) {
            this.view.mAdapter.loadMore();
        }
    }
}
