package com.evlerio.reader.ui.general;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.ui.ViewUtils;

/**
 * A spinner with a message, shown while work runs. Back cancels it unless setCancelOnBack(false);
 * a cancel is told to the listener given to open. The frame shows no title.
 */
public class ProgressDialog extends BaseDialog implements Cancelable {
    private final TextView mMessageView;
    private com.evlerio.core.app.OnCancelListener mCancelListener;

    public ProgressDialog(Context context) {
        super(context);
        int padding = ViewUtils.dip2px(context, 20);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(Gravity.CENTER_VERTICAL);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setPadding(padding, 0, 0, 0);
        frame.addView(mMessageView);
        setContentView(frame);
    }

    public static ProgressDialog show(Context context, String title, String message, boolean indeterminate) {
        return show(context, title, message, indeterminate, false);
    }

    public static ProgressDialog show(Context context, String title, String message, boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelOnBack(cancelable);
        dialog.setCancelOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** Shows the dialog and tells listener when the user cancels it. */
    public void open(com.evlerio.core.app.OnCancelListener listener) {
        mCancelListener = listener;
        show();
    }

    @Override
    public void cancel() {
        boolean wasShowing = isShowing();
        super.cancel();
        if (wasShowing && mCancelListener != null) {
            mCancelListener.onCancel(this);
        }
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }
}
