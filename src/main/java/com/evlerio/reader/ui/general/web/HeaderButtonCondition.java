package com.evlerio.reader.ui.general.web;

import android.view.View;

/**
 * How a named header button the page asks for shows: its icon, and its own click action (null lets
 * the page hear the click).
 */
class HeaderButtonCondition {
    final int iconResId;
    final View.OnClickListener onClickListener;

    HeaderButtonCondition(int iconResId, View.OnClickListener onClickListener) {
        this.iconResId = iconResId;
        this.onClickListener = onClickListener;
    }
}
