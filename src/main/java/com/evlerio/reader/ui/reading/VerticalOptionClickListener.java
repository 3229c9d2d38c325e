package com.evlerio.reader.ui.reading;

import android.view.View;

/**
 * Chooses vertical paging in the comic options; it applies when the popup goes.
 */
class VerticalOptionClickListener implements View.OnClickListener {
    final ComicOptionsView optionsView;

    VerticalOptionClickListener(ComicOptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View view) {
        optionsView.optionChanged = true;
        ReadingPage page = (ReadingPage) optionsView.readingFeature;
        page.setLandscape(false);
        page.setPageAnimationMode(PageAnimationMode.VSCROLL);
        page.hideMenu(null);
    }
}
