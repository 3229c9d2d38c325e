package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.DialogBox;
import com.evlerio.core.app.DialogListener;
import com.evlerio.reader.domain.social.message.DeleteCallback;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.domain.social.message.MessageItem;
import com.evlerio.reader.ui.general.DkToast;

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
        DkMessagesManager.get().deleteMessages(selected, new DeleteCallback() {
            @Override
            public void onDeleteSucceeded() {
                view.messages.removeAll(selected);
                view.getAdapter().unselectAll();
                procedure.run();
            }

            @Override
            public void onDeleteFailed(String error) {
                DkToast.makeText(view.getContext(), error, 0).show();
            }
        });
    }

    @Override
    public void onCancel(DialogBox dialog) {
    }
}
