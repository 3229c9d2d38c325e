package com.evlerio.reader.ui.general;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogListener;
import com.evlerio.core.app.DialogResultListener;

/**
 * Hands a dialog's answers to a listener that hears OK and cancel alone; No counts as cancel.
 */
class DialogListenerAdapter implements DialogResultListener {
    final DialogListener listener;

    DialogListenerAdapter(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOk(AppDialog dialog) {
        this.listener.onOk(dialog);
    }

    @Override
    public void onNo(AppDialog dialog) {
        this.listener.onCancel(dialog);
    }

    @Override
    public void onCancel(AppDialog dialog) {
        this.listener.onCancel(dialog);
    }
}
