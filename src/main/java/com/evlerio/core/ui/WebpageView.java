package com.evlerio.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that runs scripts and tells its page's events to one {@link WebChromeClientBase}; it
 * keeps the URL of the page it shows.
 */
public class WebpageView extends WebView {
    private WebChromeClientBase mClient = new WebChromeClientBase();
    String mCurrentUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    public WebpageView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebpageViewClient(this));
        setWebChromeClient(new WebpageChromeClient(this));
    }

    public void setWebpageClient(WebChromeClientBase client) {
        mClient = client;
    }

    public WebChromeClientBase getWebpageClient() {
        return mClient;
    }

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            mCurrentUrl = url;
        }
        super.loadUrl(url);
    }

    /** Stops the page and frees the view; it shows nothing after. */
    public void release() {
        stopLoading();
        destroy();
    }
}
