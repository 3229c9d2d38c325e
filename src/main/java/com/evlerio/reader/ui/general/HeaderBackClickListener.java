package com.evlerio.reader.ui.general;

import android.view.View;

/**
 * Passes a tap on a PageHeaderView's back button to its BackListener.
 */
class HeaderBackClickListener implements View.OnClickListener {
    final PageHeaderView header;

    HeaderBackClickListener(PageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.onBackClicked();
    }
}
