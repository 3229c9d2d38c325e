package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * Records the "feedback" click, then shows the feedback thread built by FeedbackPageCallable
 * once the account is signed in.
 */
class FeedbackClickListener implements View.OnClickListener {
    final PersonalController host;

    FeedbackClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "feedback");
        PersonalController.showLoggedInPage(this.host, false, new FeedbackPageCallable(this));
    }
}
