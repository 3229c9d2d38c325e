package com.evlerio.reader.ui.surfing;

import android.content.Context;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.core.app.Operation;
import com.evlerio.core.app.OperationListener;
import com.evlerio.reader.R;
import com.evlerio.reader.ui.general.PromptDialog;

/**
 * Asks whether to go back to an interrupted payment's page: Continue succeeds, the other answers fail.
 */
class PayContinueOperation implements Operation, DialogResultListener {
    final Context context;
    OperationListener listener = null;

    PayContinueOperation(Context context) {
        this.context = context;
    }

    @Override
    public void start(OperationListener operationListener) {
        this.listener = operationListener;
        PromptDialog dialog = new PromptDialog(this.context);
        dialog.setPrompt(R.string.surfing__pay_continue__prompt);
        dialog.setOkLabel(R.string.surfing__pay_continue__ok);
        dialog.setNoLabel(R.string.surfing__pay_continue__no);
        dialog.open(this);
    }

    @Override
    public void onOk(AppDialog dialog) {
        this.listener.onSucceeded(this);
    }

    @Override
    public void onNo(AppDialog dialog) {
        this.listener.onFailed(this);
    }

    @Override
    public void onCancel(AppDialog dialog) {
        this.listener.onFailed(this);
    }
}
