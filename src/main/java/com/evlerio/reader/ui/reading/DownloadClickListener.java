/*
 * Logs the download event, then hides the comic menu and runs a DownloadRunnable once it is
 * hidden, so the download starts after the menu is gone.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class DownloadClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    DownloadClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        UmengManager.get().onEvent("V2_READING_MENU", "Download");
        this.menuView.hideThenRun(new DownloadRunnable(this));
    }
}
