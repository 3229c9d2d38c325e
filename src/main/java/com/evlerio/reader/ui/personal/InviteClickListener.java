/*
 * Click handler for the invite entry: it records an "invite" click on the host, reports a click
 * statistics event with fixed identifiers, then asks the host to show the web page that
 * InvitePageCallable builds.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class InviteClickListener implements View.OnClickListener {
    final PersonalController host;

    InviteClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "invite");
        Statistics.get().reportEvent("click", "pos:1053_7-129076*cnt:0_0", "92452_1053");
        PersonalController.showPage(this.host, false, new InvitePageCallable(this));
    }
}
