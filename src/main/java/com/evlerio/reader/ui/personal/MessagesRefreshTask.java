package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.push.PushTask;

/**
 * Loads the message centre's list again when the push messages change.
 */
class MessagesRefreshTask implements PushTask {
    final MessageCenterContentView view;

    MessagesRefreshTask(MessageCenterContentView view) {
        this.view = view;
    }

    @Override
    public void execute() {
        view.refresh(false);
    }
}
