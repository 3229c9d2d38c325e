/*
 * Hides the progress dialog of a PlatformShareFlow as soon as the dialog this listener is attached
 * to is shown.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.core.ui.BaseDialog;
import com.evlerio.core.ui.OnShowListener;

class FlowDismissListener implements OnShowListener {
    final PlatformShareFlow flow;

    FlowDismissListener(PlatformShareFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onShow(BaseDialog view) {
        this.flow.hideProgress();
    }
}
