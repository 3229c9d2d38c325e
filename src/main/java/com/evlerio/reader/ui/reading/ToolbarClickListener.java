/*
 * On click, asks the reading feature to exit the ending page.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final EndingPageView endView;

    ToolbarClickListener(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void onClick(View view) {
        this.endView.readingFeature.exitEndPage();
    }
}
