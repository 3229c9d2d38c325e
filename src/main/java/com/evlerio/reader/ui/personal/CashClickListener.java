/*
 * Click handler for the cash entry: it records a "cash" click, then asks the host to show the web
 * page that CashPageCallable builds, passing false.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class CashClickListener implements View.OnClickListener {
    final PersonalController host;

    CashClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "cash");
        PersonalController.showPage(this.host, false, new CashPageCallable(this));
    }
}
