/*
 * Click handler for the comic menu's options button: it opens a new ComicOptionsView as a submenu,
 * so the selection is recomputed each time, then logs the event.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class ComicPageAnimationClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    ComicPageAnimationClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        this.menuView.showSubMenu(new ComicOptionsView(this.menuView.getContext()));
        UmengManager.get().onEvent("V2_READING_MENU", "Comics-Page-Animation");
    }
}
