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
        // An empty frame that a subclass fills (or replaces with its own content view).
        setContentView(new FrameLayout(context));
    }

    public void setCancelOnBack(boolean cancel) {
        setCancelable(cancel);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
