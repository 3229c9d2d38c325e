package com.evlerio.core.ui;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

/**
 * Hears a {@link WebpageView}'s page: its start and finish, a failed load, its title, console messages
 * and script dialogs. The default answers leave each to the web view.
 */
public class WebChromeClientBase {
    public boolean onConsoleMessage(ConsoleMessage cm) {
        return false;
    }

    public void onPageStarted(WebpageView view, String url) {
    }

    public void onPageFinished(WebpageView view, String url) {
    }

    public void onReceivedError(WebpageView view, String description, String failingUrl) {
    }

    public void onReceivedTitle(WebpageView view, String title) {
    }

    /** True when the client shows the dialog itself; it then answers the result. */
    public boolean onJsAlert(WebpageView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebpageView view, String url, String message, JsResult result) {
        return false;
    }
}
