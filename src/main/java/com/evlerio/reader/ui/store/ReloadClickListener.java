package com.evlerio.reader.ui.store;

import android.view.View;

/**
 * A tap on the failure row loads the tab's books again.
 */
class ReloadClickListener implements View.OnClickListener {
    final StoreBaseController controller;

    ReloadClickListener(StoreBaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        this.controller.load();
    }
}
