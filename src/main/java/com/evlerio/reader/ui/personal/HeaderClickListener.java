/*
 * Click handler for the header: it collapses the host's menu first, then asks the host to update
 * its header with both arguments null.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final PersonalController host;

    HeaderClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.host.collapseMenu();
        PersonalController.updateHeader(this.host, null, null);
    }
}
