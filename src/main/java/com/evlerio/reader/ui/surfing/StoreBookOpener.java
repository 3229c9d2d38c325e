package com.evlerio.reader.ui.surfing;

import com.evlerio.core.sys.ResultCallback;

/**
 * Opens a store book that a list shows: on the shelf when it is there, else on its store page.
 */
class StoreBookOpener implements ResultCallback<String> {
    final SurfingController controller;

    StoreBookOpener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void run(String bookId) {
        this.controller.openStoreBook(bookId);
    }
}
