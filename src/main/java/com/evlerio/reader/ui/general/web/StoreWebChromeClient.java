/*
 * Chrome client for store web pages. It logs page console errors, reacts when a page finishes on a
 * URL outside the current host, and routes JavaScript alert and confirm boxes to the
 * WebDialogHost.
 */
package com.evlerio.reader.ui.general.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.net.UriUtils;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.WebChromeClientBase;
import com.evlerio.core.ui.WebpageView;

public class StoreWebChromeClient extends WebChromeClientBase {
    final WebDialogHost dialogHost;

    public StoreWebChromeClient(WebDialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // ERROR and DEBUG console messages are both logged at ERROR level, with their source and
        // line. Other levels are not logged, and every message still reaches the base class.
        switch (cm.messageLevel()) {
            case ERROR:
            case DEBUG:
                DiagnosticLogger.get().log(LogLevel.ERROR, "webview", "%s(src: %s, line: %d)", cm.message(), cm.sourceId(), Integer.valueOf(cm.lineNumber()));
                break;
            default:
                break;
        }
        return super.onConsoleMessage(cm);
    }

    @Override
    public void onPageFinished(WebpageView view, String url) {
        super.onPageFinished(view, url);
        Uri originCurrentUri = UriUtils.parse(view.getCurrentUrl());
        // The task is posted when the current URL parses, url is non-empty, and either the current
        // host is empty or url does not contain it as a substring. A current URL without a host
        // therefore always triggers it.
        if (originCurrentUri != null && !TextUtils.isEmpty(url) && (TextUtils.isEmpty(originCurrentUri.getHost()) || !url.contains(originCurrentUri.getHost()))) {
            // Queued with post rather than run inside the callback.
            TaskRunner.post(new PageFinishedTask(this, url));
        }
    }

    @Override
    public boolean onJsAlert(WebpageView view, String url, String message, JsResult result) {
        // An alert passes false as the second argument and a confirm passes true. The JsResult
        // goes along so the host can answer it, and returning true reports the box as handled.
        this.dialogHost.showDialog(message, false, result);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebpageView view, String url, String message, JsResult result) {
        this.dialogHost.showDialog(message, true, result);
        return true;
    }
}
