package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.core.app.BaseView;

/**
 * Any click asks the given page to detach itself; the clicked view is ignored.
 */
class DetachClickListener
implements View.OnClickListener {
    final AccountSummaryController controller;
    final BaseView page;

    DetachClickListener(AccountSummaryController controller, BaseView baseView) {
        this.controller = controller;
        this.page = baseView;
    }

    public void onClick(View view) {
        this.page.requestDetach();
    }
}
