package com.evlerio.core.ui;

public interface OnShowListener {
    void onShow(BaseDialog dialog);
}
