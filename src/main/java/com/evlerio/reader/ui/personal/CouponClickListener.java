/*
 * Click handler for the coupon entry: it records a "coupon" click, then asks the controller to
 * open the page built by StorePageCallable.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class CouponClickListener
implements View.OnClickListener {
    final AccountSummaryController controller;

    CouponClickListener(AccountSummaryController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        this.controller.reportClick("coupon");
        this.controller.openPage(false, new StorePageCallable(this));
    }
}
