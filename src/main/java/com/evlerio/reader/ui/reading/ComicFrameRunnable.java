/*
 * Runs after the comic menu has hidden and toggles frame mode from the clicked view's selected
 * state, logging a menu event for the direction taken.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;

class ComicFrameRunnable implements Runnable {
    final ComicFrameClickListener clickListener;
    final View frameView;

    ComicFrameRunnable(ComicFrameClickListener comicFrameClickListener, View view) {
        this.clickListener = comicFrameClickListener;
        this.frameView = view;
    }

    @Override
    public void run() {
        // The comic menu marks this view selected while the reading feature reports mode 2, so a
        // selected view exits frame mode and an unselected one enters it.
        if (this.frameView.isSelected()) {
            UmengManager.get().onEvent("V2_READING_MENU", "Comics-Frame-Out");
            this.clickListener.menuView.readingFeature.getFrameController().exitFrameMode();
            return;
        }
        UmengManager.get().onEvent("V2_READING_MENU", "Comics-Frame-In");
        this.clickListener.menuView.readingFeature.getFrameController().enterFrameMode();
    }
}
