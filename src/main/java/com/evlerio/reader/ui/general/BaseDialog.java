package com.evlerio.reader.ui.general;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The app's dialog: a window over the activity that can be kept from closing on back or on a
 * touch outside. Its content view starts as an empty frame.
 */
public class BaseDialog extends com.evlerio.core.ui.BaseDialog {
    public BaseDialog(Context context) {
        super(context);
        // A frame for the content, which a dialog fills or replaces.
        setContentView(new FrameLayout(context));
    }

    public void setCancelOnBack(boolean cancel) {
        setCancelable(cancel);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /** Shows the text as the dialog's content. */
    public void setPrompt(String prompt) {
        android.widget.TextView text = new android.widget.TextView(getContext());
        text.setText(prompt);
        text.setBackgroundColor(0xffffffff);
        text.setPadding(40, 40, 40, 40);
        setContentView(text);
    }
}
