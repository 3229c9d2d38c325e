/*
 * Requests an exchanged id for the ending view's book and source id, and hands the result to a
 * callback that opens that book's detail page.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.DkPublic;

class ExchangeClickListener implements View.OnClickListener {
    final EndingPageView endView;

    ExchangeClickListener(EndingPageView endingPageView) {
        this.endView = endingPageView;
    }

    @Override
    public void onClick(View view) {
        DkPublic.exchangeNewIdThenDo(this.endView.bookFeature.getBook().getBookId(), this.endView.sourceId, new ExchangeResultCallback(this), null);
    }
}
