package com.evlerio.core.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-down header in one of the app's styles.
 */
public class PullDownRefreshView extends PullDownRefreshBaseView {
    public enum RefreshStyle {
        STORE
    }

    public PullDownRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
