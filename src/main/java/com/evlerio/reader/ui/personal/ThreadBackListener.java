package com.evlerio.reader.ui.personal;

import com.evlerio.reader.ui.general.BackListener;

/**
 * The header's back button takes the thread page away.
 */
class ThreadBackListener implements BackListener {
    final FeedbackThreadPage page;

    ThreadBackListener(FeedbackThreadPage page) {
        this.page = page;
    }

    @Override
    public boolean onBack() {
        return this.page.requestDetach();
    }
}
