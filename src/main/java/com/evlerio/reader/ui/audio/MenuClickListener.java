package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.bookshelf.Book;

/**
 * Opens the chapter menu of the book the player holds, as a popup over the player page.
 */
class MenuClickListener implements View.OnClickListener {
    final AbkController controller;

    MenuClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Book book = controller.mPlayer.getCurrentBook();
        if (book == null) {
            return;
        }
        controller.mAbkMenu = new AbkMenuView(controller, controller.getContext(), book);
        controller.getContext().queryFeature(ReaderFeature.class).showPopup(controller.mAbkMenu);
    }
}
