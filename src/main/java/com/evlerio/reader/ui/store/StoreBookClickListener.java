package com.evlerio.reader.ui.store;

import android.view.View;

/**
 * A tap on a book of the tab hands its id to the page's book opener, if it has one.
 */
class StoreBookClickListener implements View.OnClickListener {
    final StoreBaseController controller;
    final String bookId;

    StoreBookClickListener(StoreBaseController controller, String bookId) {
        this.controller = controller;
        this.bookId = bookId;
    }

    @Override
    public void onClick(View v) {
        if (this.controller.mBookOpener != null) {
            this.controller.mBookOpener.run(this.bookId);
        }
    }
}
