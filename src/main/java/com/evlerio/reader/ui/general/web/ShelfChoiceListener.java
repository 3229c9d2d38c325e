/*
 * Applies the option picked in a choice dialog to the book's auto-pay setting, then reports
 * success to the web callback.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.ui.general.OnChoiceListener;

class ShelfChoiceListener implements OnChoiceListener {
    final StorePageController pageController;
    final Book book;
    final String callbackId;

    ShelfChoiceListener(StorePageController storePageController, Book book, String callbackId) {
        this.pageController = storePageController;
        this.book = book;
        this.callbackId = callbackId;
    }

    @Override
    // com.evlerio.reader.ui.general.OnChoiceListener
    public void onChoiceSelected(int option) {
        // Option 0 turns auto-pay off; every other value, including negative ones, turns it on.
        if (option == 0) {
            this.book.setAutoPay(false, new ValueHolder<>(false));
        } else {
            this.book.setAutoPay(true, new ValueHolder<>(false));
        }
        // The page gets status 0 and result 0 whichever option was picked.
        this.pageController.web_notifyWeb(this.callbackId, 0, "result", Integer.valueOf(0));
    }
}
