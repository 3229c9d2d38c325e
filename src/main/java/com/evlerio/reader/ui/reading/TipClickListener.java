/*
 * Logs the tip event, then hides the comic menu and runs a TipAccountRunnable, the first step of
 * the tip flow: account query, id exchange, tip page.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class TipClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    TipClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        UmengManager.get().onEvent("V2_READING_MENU", "Tip");
        this.menuView.hideThenRun(new TipAccountRunnable(this));
    }
}
