package com.evlerio.reader.ui.reading;

import android.view.View;

/**
 * Chooses landscape paging in the comic options; it applies when the popup goes.
 */
class LandscapeOptionClickListener implements View.OnClickListener {
    final ComicOptionsView optionsView;

    LandscapeOptionClickListener(ComicOptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View view) {
        optionsView.optionChanged = true;
        ReadingPage page = (ReadingPage) optionsView.readingFeature;
        page.setLandscape(true);
        page.setPageAnimationMode(PageAnimationMode.HSCROLL);
        page.hideMenu(null);
    }
}
