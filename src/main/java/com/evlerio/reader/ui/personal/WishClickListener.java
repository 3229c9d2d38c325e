/*
 * Click handler for the wish entry: it records a "wish" click, then asks the host to show the page
 * that WishPageCallable builds, passing false.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class WishClickListener implements View.OnClickListener {
    final PersonalController host;

    WishClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "wish");
        PersonalController.showPage(this.host, false, new WishPageCallable(this));
    }
}
