package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.push.PushMessageItem;
import com.evlerio.reader.domain.social.message.DeleteCallback;
import com.evlerio.reader.ui.general.DkToast;

import java.util.List;

/**
 * Takes the deleted messages out of the list and runs the procedure; a failure is shown.
 */
class DeleteSelectedCallback implements DeleteCallback {
    final MessageCenterContentView view;
    final List<PushMessageItem> selected;
    final Runnable procedure;

    DeleteSelectedCallback(MessageCenterContentView view, List<PushMessageItem> selected, Runnable procedure) {
        this.view = view;
        this.selected = selected;
        this.procedure = procedure;
    }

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
}
