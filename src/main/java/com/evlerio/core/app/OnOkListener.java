package com.evlerio.core.app;

public interface OnOkListener {
    void onOk(OkDialog dialog);
}
