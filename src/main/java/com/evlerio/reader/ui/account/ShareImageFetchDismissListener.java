/*
 * Hides the progress dialog of the fetch session's owner once the dialog this listener is attached
 * to is shown.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.core.ui.BaseDialog;
import com.evlerio.core.ui.OnShowListener;

class ShareImageFetchDismissListener implements OnShowListener {
    final ShareImageFetchSession session;

    ShareImageFetchDismissListener(ShareImageFetchSession session) {
        this.session = session;
    }

    @Override
    public void onShow(BaseDialog view) {
        this.session.owner.hideProgress();
    }
}
