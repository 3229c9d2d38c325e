package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view; layouts name it and code creates it as a label.
 */
public class DkTextView extends TextView {
    public DkTextView(Context context) {
        this(context, null);
    }

    public DkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
