package com.evlerio.reader.ui.general.web;

import android.webkit.JsResult;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;

/**
 * Answers a page's alert or confirm: OK confirms; cancelling a confirm cancels it, an alert is
 * confirmed however it closes.
 */
class JsDialogListener implements DialogResultListener {
    final boolean isConfirm;
    final JsResult result;

    JsDialogListener(boolean isConfirm, JsResult result) {
        this.isConfirm = isConfirm;
        this.result = result;
    }

    @Override
    public void onOk(AppDialog dialog) {
        this.result.confirm();
    }

    @Override
    public void onNo(AppDialog dialog) {
        onCancel(dialog);
    }

    @Override
    public void onCancel(AppDialog dialog) {
        if (this.isConfirm) {
            this.result.cancel();
        } else {
            this.result.confirm();
        }
    }
}
