package com.evlerio.reader.ui.general;

import android.graphics.drawable.ColorDrawable;

/**
 * A one pixel line of one colour, used between rows.
 */
public class DividerDrawable extends ColorDrawable {
    public DividerDrawable(int color) {
        super(color);
    }

    @Override
    public int getIntrinsicHeight() {
        return 1;
    }

    @Override
    public int getIntrinsicWidth() {
        return 1;
    }
}
