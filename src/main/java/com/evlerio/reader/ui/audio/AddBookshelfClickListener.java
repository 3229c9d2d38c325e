package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.Book;

/**
 * Puts the book the player holds on the shelf; a book already there stays as it is.
 */
class AddBookshelfClickListener implements View.OnClickListener {
    final AbkController controller;

    AddBookshelfClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Book book = controller.mPlayer.getCurrentBook();
        if (book != null && book.isTemporary()) {
            book.addToBookshelf(new BookshelfAddListener(this));
        }
    }
}
