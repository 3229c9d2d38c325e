package com.evlerio.reader.ui.general;

import android.content.DialogInterface;

import com.evlerio.core.app.DialogResultListener;

/**
 * A cancel by back or an outside touch reaches the prompt's result listener.
 */
class PromptCancelListener implements DialogInterface.OnCancelListener {
    final PromptDialog prompt;
    final DialogResultListener listener;

    PromptCancelListener(PromptDialog prompt, DialogResultListener listener) {
        this.prompt = prompt;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.listener.onCancel(this.prompt);
    }
}
