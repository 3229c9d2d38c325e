/*
 * Click handler that hides the comic menu first and only then runs a ComicFrameRunnable with the
 * clicked view, which toggles frame mode.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

class ComicFrameClickListener implements View.OnClickListener {
    final ComicReadingMenuView menuView;

    ComicFrameClickListener(ComicReadingMenuView comicReadingMenuView) {
        this.menuView = comicReadingMenuView;
    }

    @Override
    public void onClick(View view) {
        this.menuView.hideThenRun(new ComicFrameRunnable(this, view));
    }
}
