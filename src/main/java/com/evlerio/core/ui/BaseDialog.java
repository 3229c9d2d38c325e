package com.evlerio.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog without the platform's frame: its content view is the whole dialog. Subclasses hear
 * {@link #onShow()}, {@link #onDismiss()} and {@link #onBack()} (true when they handled back);
 * other code hears show and dismiss through the listeners.
 */
public class BaseDialog extends Dialog {
    private View mContentView;
    private com.evlerio.core.ui.OnShowListener mShowListener;
    private OnDialogDismissListener mDismissListener;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    public void setOnShowListener(com.evlerio.core.ui.OnShowListener listener) {
        mShowListener = listener;
    }

    public void setOnDismissListener(OnDialogDismissListener listener) {
        mDismissListener = listener;
    }

    protected void onShow() {
        if (mShowListener != null) {
            mShowListener.onShow(this);
        }
    }

    protected void onDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
    }

    protected boolean onBack() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowTracker.onWindowShown(this);
        onShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        WindowTracker.onWindowHidden(this);
        onDismiss();
    }

    @Override
    public void onBackPressed() {
        if (!onBack()) {
            super.onBackPressed();
        }
    }

    /** Takes the dialog away for good, as when the app leaves. */
    public void close() {
        dismiss();
    }
}
