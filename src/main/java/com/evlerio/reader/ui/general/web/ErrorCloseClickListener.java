package com.evlerio.reader.ui.general.web;

import android.view.View;

import com.evlerio.core.sys.TaskRunner;

/**
 * The error view's Close takes the page away.
 */
class ErrorCloseClickListener implements View.OnClickListener {
    final StorePageController controller;

    ErrorCloseClickListener(StorePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        TaskRunner.post(new DetachTask(this.controller));
    }
}
