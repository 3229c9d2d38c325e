/*
 * Click handler for the task entry: it records a "task" click, reports a click statistics event
 * with fixed identifiers, then opens the sign-in panel with a SignInPanelCallback that handles the
 * resulting controller.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class TaskClickListener implements View.OnClickListener {
    final PersonalController host;

    TaskClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "task");
        Statistics.get().reportEvent("click", "pos:1053_6-123086*cnt:0_0", "92452_1053");
        this.host.viewContext.showSignInPanel(new SignInPanelCallback(this));
    }
}
