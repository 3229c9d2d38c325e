package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.DialogBox;
import com.evlerio.core.app.DialogListener;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.cloud.push.PushMessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * On OK deletes the selected messages (the social ones at the message service, the push ones on the
 * device), then takes them out of the list and runs the procedure; a failure is shown and keeps them.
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
        List<PushMessageItem> selected = new ArrayList<>();
        for (Object item : view.getAdapter().getSelectedItems()) {
            selected.add((PushMessageItem) item);
        }
        if (selected.isEmpty()) {
            return;
        }
        PushManager.get().deleteMessages(selected, new DeleteSelectedCallback(view, selected, procedure));
    }

    @Override
    public void onCancel(DialogBox dialog) {
    }
}
