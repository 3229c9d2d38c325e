/*
 * Store web page whose script bridge is an AutoPayJsBridge built around it; it keeps the
 * PurchaseAccountListener passed in as owner, readable from within the package.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.general.web.JsBridge;
import com.evlerio.reader.ui.general.web.StorePageController;

class AutoPayStorePage extends StorePageController {

    final PurchaseAccountListener owner;

    AutoPayStorePage(PurchaseAccountListener purchaseAccountListener, ViewContext viewContext) {
        super(viewContext);
        this.owner = purchaseAccountListener;
    }

    @Override
    protected JsBridge newJavascriptImpl() {
        return new AutoPayJsBridge(this);
    }
}
