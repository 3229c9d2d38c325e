/*
 * When the OK dialog is confirmed, tells the surfing controller to finish the choice; the dialog
 * argument is not used.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.core.app.OkDialog;
import com.evlerio.core.app.OnOkListener;

class OkListener implements OnOkListener {
    final SurfingController controller;

    OkListener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void onOk(OkDialog dialog) {
        this.controller.finishChoice();
    }
}
