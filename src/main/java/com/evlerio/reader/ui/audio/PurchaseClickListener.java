/*
 * Click listener that opens the controller's purchase dialog for its book, always at index 0.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.Book;

class PurchaseClickListener implements View.OnClickListener {
    final AbkController controller;
    final Book book;

    PurchaseClickListener(AbkController controller, Book book) {
        this.controller = controller;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        controller.showAbkPurchaseDialog(book, 0);
    }
}
