package com.evlerio.reader.ui.general.web;

import android.content.Context;
import android.webkit.WebView;

import com.evlerio.core.app.BaseView;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;

/**
 * A page that shows a web page of the store.
 */
public class StorePageController extends BaseView {
    private final WebView mWebView;

    public StorePageController(ViewContext context) {
        super(context);
        mWebView = new WebView(context);
        setContentView(mWebView);
    }

    public static StorePageController createWebPage(Context context) {
        return new StorePageController(ManagedContext.from(context));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
