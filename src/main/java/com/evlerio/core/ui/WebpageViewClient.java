package com.evlerio.core.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the platform's page events to the web view's client.
 */
class WebpageViewClient extends WebViewClient {
    final WebpageView view;

    WebpageViewClient(WebpageView view) {
        this.view = view;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        view.mCurrentUrl = url;
        view.getWebpageClient().onPageStarted(view, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.getWebpageClient().onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            view.getWebpageClient().onReceivedError(view, String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }
}
