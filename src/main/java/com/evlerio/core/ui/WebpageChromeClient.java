package com.evlerio.core.ui;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the platform's title, console and dialog events to the web view's client.
 */
class WebpageChromeClient extends WebChromeClient {
    final WebpageView view;

    WebpageChromeClient(WebpageView view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        view.getWebpageClient().onReceivedTitle(view, title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        return view.getWebpageClient().onConsoleMessage(cm);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        return view.getWebpageClient().onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        return view.getWebpageClient().onJsConfirm(view, url, message, result);
    }
}
