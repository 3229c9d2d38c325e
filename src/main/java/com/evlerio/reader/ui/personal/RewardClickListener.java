/*
 * Click handler for the reward entry: it records a "reward" click, then asks the host to show the
 * web page that RewardPageCallable builds, passing false.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
    final PersonalController host;

    RewardClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "reward");
        PersonalController.showPage(this.host, false, new RewardPageCallable(this));
    }
}
