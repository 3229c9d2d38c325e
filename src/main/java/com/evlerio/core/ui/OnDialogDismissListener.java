package com.evlerio.core.ui;

public interface OnDialogDismissListener {
    void onDismiss(BaseDialog dialog);
}
