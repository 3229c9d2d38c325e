/*
 * Handles taps on the chapter rows of the menu. Tapping the chapter at the player's queue index
 * toggles between pause and resume, and tapping any other row starts a new playlist of the book
 * from that row.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.core.ui.ItemClickListener;
import com.evlerio.core.ui.ItemsView;
import com.evlerio.reader.domain.audio.PlaylistBuilder;
import com.evlerio.reader.domain.bookshelf.Book;

class ChapterItemClickListener implements ItemClickListener {
    final AbkMenuView menu;
    final AbkController controller;
    final Book book;

    ChapterItemClickListener(AbkMenuView menu, AbkController controller, Book book) {
        this.menu = menu;
        this.controller = controller;
        this.book = book;
    }

    @Override
    public void onItemClick(ItemsView adapterView, View view, int position) {
        // Row positions can be compared with queue indexes because the list shows book.getChapters
        // in order and new playlists use the row position as their index.
        if (this.menu.controller.mPlayer.getQueueIndex() == position) {
            if (this.menu.controller.mPlayer.isPlaying()) {
                this.menu.controller.mPlayer.requestPause();
            } else {
                this.menu.controller.mPlayer.requestResume();
            }
        } else {
            // The playlist is built for this listener's book and starts at the tapped row.
            this.menu.controller.mPlayer.playQueue(new PlaylistBuilder().setBook(this.book).setIndex(position).build());
        }
    }
}
