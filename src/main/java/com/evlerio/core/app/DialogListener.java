package com.evlerio.core.app;

public interface DialogListener {
    void onOk(DialogBox dialog);

    void onCancel(DialogBox dialog);
}
