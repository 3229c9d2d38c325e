package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.DialogBox;
import com.evlerio.core.app.DialogListener;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.domain.social.message.MessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * On OK deletes the selected messages at the message service, then takes them out of the list and
 * runs the procedure; a failure is shown and keeps them.
 */
class ConfirmDeleteCallback implements DialogListener {
    final MessageCenterContentView view;
    final Runnable procedure;

    ConfirmDeleteCallback(MessageCenterContentView view, Runnable procedure) {
        this.view = view;
        this.procedure = procedure;
    }

    @Override
    public void onOk(DialogBox dialog) {
        List<MessageItem> selected = new ArrayList<>();
        for (Object item : view.getAdapter().getSelectedItems()) {
            selected.add((MessageItem) item);
        }
        if (selected.isEmpty()) {
            return;
        }
        DkMessagesManager.get().deleteMessages(selected, new DeleteMessagesCallback(this, selected));
    }

    @Override
    public void onCancel(DialogBox dialog) {
    }
}
