package com.evlerio.reader.ui.general.web;

import android.view.View;

import com.evlerio.core.sys.TaskRunner;

/**
 * The error view's Retry loads the page again.
 */
class ErrorRetryClickListener implements View.OnClickListener {
    final StorePageController controller;

    ErrorRetryClickListener(StorePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        TaskRunner.post(new RefreshTask(this.controller));
    }
}
