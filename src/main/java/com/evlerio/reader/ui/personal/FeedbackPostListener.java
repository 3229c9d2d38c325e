package com.evlerio.reader.ui.personal;

/**
 * A reply posted to the feedback thread shows the centre anew while it is in front.
 */
class FeedbackPostListener implements FeedbackThreadPage.PostListener {
    final PersonalController host;

    FeedbackPostListener(PersonalController host) {
        this.host = host;
    }

    @Override
    public void onPosted(int position) {
        PersonalController.refreshView(this.host, false);
    }
}
