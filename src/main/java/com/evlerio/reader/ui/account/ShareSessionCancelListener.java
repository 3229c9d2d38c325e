/*
 * Runs when the share progress dialog is cancelled. If the owner's session is still open and
 * unfinished, it marks the owner cancelled and closes the session. It then reports a cancel
 * message to the callback, clearing it, or shows the message as a toast.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.app.OnCancelListener;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

class ShareSessionCancelListener implements OnCancelListener {
    final ShareDialogBase owner;

    ShareSessionCancelListener(ShareDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Cancelable popup) {
        // A missing, closed or already finished session leaves nothing to cancel, so dismissing
        // the dialog then reports nothing.
        if (this.owner.session == null || this.owner.session.getIsClosed() || this.owner.session.getSessionState() != WebSession.SessionState.UNFINISHED) {
            return;
        }
        this.owner.cancelled = true;
        this.owner.session.close();
        String cancel = this.owner.getString(Strings.share_cancel);
        if (this.owner.callback != null) {
            this.owner.callback.onCancelled(cancel);
            this.owner.callback = null;
            return;
        }
        DkToast.makeText(this.owner.getContext(), cancel, 0).show();
    }
}
