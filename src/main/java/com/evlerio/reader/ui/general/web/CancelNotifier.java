/*
 * Reports a canceled dialog back to the web page by sending status 2 and result 2 for the stored
 * callback id, the same pair ShelfConfirmListener sends for No and cancel.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.app.OnCancelListener;

class CancelNotifier implements OnCancelListener {
    final StorePageController pageController;
    final String callbackId;

    CancelNotifier(StorePageController storePageController, String callbackId) {
        this.pageController = storePageController;
        this.callbackId = callbackId;
    }

    @Override // com.evlerio.core.app.OnCancelListener
    public void onCancel(Cancelable dlg) {
        // The callback id is fixed when the listener is built, so the page can match this answer
        // to its request.
        this.pageController.web_notifyWeb(this.callbackId, 2, "result", 2);
    }
}
