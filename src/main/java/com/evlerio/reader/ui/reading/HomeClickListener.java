/*
 * Sends the reader home through the reading feature's navigator, passing null as its argument.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final EndingPageView endView;

    HomeClickListener(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void onClick(View view) {
        this.endView.readingFeature.getNavigator().goHome(null);
    }
}
