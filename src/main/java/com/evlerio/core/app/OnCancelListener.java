package com.evlerio.core.app;

public interface OnCancelListener {
    void onCancel(Cancelable cancelable);
}
