package com.evlerio.reader.ui.general;

import android.database.DataSetObserver;

/**
 * Rebuilds a FlipperView's pages when its adapter reports a change.
 */
class FlipperPagesObserver extends DataSetObserver {
    final FlipperView view;

    FlipperPagesObserver(FlipperView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.refreshPages();
    }
}
