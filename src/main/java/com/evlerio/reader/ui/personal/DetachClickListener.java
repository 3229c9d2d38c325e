/*
 * Click handler that asks the given page controller to detach itself. The account summary
 * controller it holds is not read in onClick.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.core.app.Controller;

class DetachClickListener
implements View.OnClickListener {
    final AccountSummaryController controller;
    final Controller page;

    DetachClickListener(AccountSummaryController controller, Controller page) {
        this.controller = controller;
        this.page = page;
    }

    public void onClick(View view) {
        this.page.requestDetach();
    }
}
