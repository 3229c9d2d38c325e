/*
 * Click handler for the slide show options button: shows the menu's single shared
 * SlideShowController as a submenu and logs the slide show event.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class ComicSlideShowClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    ComicSlideShowClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        this.menuView.showSubMenu(this.menuView.slideShowController);
        UmengManager.get().onEvent("V2_READING_MENU", "Comics-Slide-Show");
    }
}
