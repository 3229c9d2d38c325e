package com.evlerio.reader.ui.reading;

import android.view.View;

/**
 * Chooses a paging in the comic options (landscape or not, and the page animation); it applies when
 * the popup goes.
 */
class PagingOptionClickListener implements View.OnClickListener {
    final ComicOptionsView optionsView;
    final boolean landscape;
    final PageAnimationMode mode;

    PagingOptionClickListener(ComicOptionsView optionsView, boolean landscape, PageAnimationMode mode) {
        this.optionsView = optionsView;
        this.landscape = landscape;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        optionsView.optionChanged = true;
        ReadingPage page = (ReadingPage) optionsView.readingFeature;
        page.setLandscape(landscape);
        page.setPageAnimationMode(mode);
        page.hideMenu(null);
    }
}
