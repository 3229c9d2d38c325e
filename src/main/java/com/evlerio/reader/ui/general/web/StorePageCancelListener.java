/*
 * Handles cancel of the page-loading dialog by asking the controller to detach while the page is
 * still loading.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.app.OnCancelListener;

class StorePageCancelListener implements OnCancelListener {
    final StorePageController pageController;

    StorePageCancelListener(StorePageController webController) {
        this.pageController = webController;
    }

    @Override
    // com.evlerio.core.app.OnCancelListener
    public void onCancel(Cancelable dlg) {
        // A cancel that arrives after loading finished leaves the page attached.
        if (this.pageController.webPageLoading()) {
            this.pageController.requestDetach();
        }
    }
}
