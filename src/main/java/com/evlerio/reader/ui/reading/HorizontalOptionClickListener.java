package com.evlerio.reader.ui.reading;

import android.view.View;

/**
 * Chooses horizontal paging in the comic options; it applies when the popup goes.
 */
class HorizontalOptionClickListener implements View.OnClickListener {
    final ComicOptionsView optionsView;

    HorizontalOptionClickListener(ComicOptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View view) {
        optionsView.optionChanged = true;
        ReadingPage page = (ReadingPage) optionsView.readingFeature;
        page.setLandscape(false);
        page.setPageAnimationMode(PageAnimationMode.HSCROLL);
        page.hideMenu(null);
    }
}
