package com.evlerio.reader.ui.general.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.evlerio.core.ui.Scrollable;

/**
 * The app's web view (only the members the audio pages call: the store web area owns the full
 * view with its pull-down refresh).
 */
public class DkWebView extends WebView {
    private int mWebViewType = 0;
    private boolean mPullDownRefreshEnabled = true;

    public DkWebView(Context context) {
        super(context);
    }

    public DkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewType(int type) {
        mWebViewType = type;
    }

    public void setVerticalOverScrollMode(Scrollable.OverScrollMode mode) {
        setOverScrollMode(mode == Scrollable.OverScrollMode.NEVER ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
    }

    public void setPullDownRefreshEnabled(boolean enabled) {
        mPullDownRefreshEnabled = enabled;
    }
}
