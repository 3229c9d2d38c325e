/*
 * Logs the comment event, then hides the comic menu and afterwards runs a CommentRunnable that
 * opens the book's comment page.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class CommentClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    CommentClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        UmengManager.get().onEvent("V2_READING_MENU", "Comment");
        this.menuView.hideThenRun(new CommentRunnable(this));
    }
}
