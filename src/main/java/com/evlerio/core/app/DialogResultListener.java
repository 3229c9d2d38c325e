package com.evlerio.core.app;

public interface DialogResultListener {
    void onOk(AppDialog dialog);

    void onNo(AppDialog dialog);

    void onCancel(AppDialog dialog);
}
