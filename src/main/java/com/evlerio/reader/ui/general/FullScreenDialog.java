package com.evlerio.reader.ui.general;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A dialog that fills the window.
 */
public class FullScreenDialog extends BaseDialog {
    public FullScreenDialog(Context context) {
        super(context);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** With resize on, the dialog shrinks above the soft keyboard instead of being covered. */
    public void setResizeForSoftInput(boolean resize) {
        getWindow().setSoftInputMode(resize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
