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

    /** How far the header is pulled out, 0 to 1: it fades in as it comes. */
    public void setRate(float rate) {
        setAlpha(rate);
    }
}
