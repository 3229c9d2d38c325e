package com.evlerio.reader.ui.general.web;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;

/**
 * Notes that a page finished on another host than the page the view shows (a redirect away).
 */
class PageFinishedTask implements Runnable {
    final StoreWebChromeClient client;
    final String url;

    PageFinishedTask(StoreWebChromeClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        DiagnosticLogger.get().log(LogLevel.EVENT, "webview", "page finished on another host: %s", this.url);
    }
}
