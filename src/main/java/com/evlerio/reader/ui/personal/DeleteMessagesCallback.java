package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.social.message.DeleteCallback;
import com.evlerio.reader.domain.social.message.MessageItem;
import com.evlerio.reader.ui.general.DkToast;

import java.util.List;

/**
 * Takes the deleted messages out of the list and runs the procedure; a failure is shown and keeps
 * them.
 */
class DeleteMessagesCallback implements DeleteCallback {
    final ConfirmDeleteCallback confirm;
    final List<MessageItem> selected;

    DeleteMessagesCallback(ConfirmDeleteCallback confirm, List<MessageItem> selected) {
        this.confirm = confirm;
        this.selected = selected;
    }

    @Override
    public void onDeleteSucceeded() {
        this.confirm.view.messages.removeAll(this.selected);
        this.confirm.view.getAdapter().unselectAll();
        this.confirm.procedure.run();
    }

    @Override
    public void onDeleteFailed(String error) {
        DkToast.makeText(this.confirm.view.getContext(), error, 0).show();
    }
}
