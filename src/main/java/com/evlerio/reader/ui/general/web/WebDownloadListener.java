/*
 * Handles WebView download requests by opening the download URL through UrlOpener in the view's
 * context. The other arguments are ignored.
 */
package com.evlerio.reader.ui.general.web;

import android.webkit.DownloadListener;

import com.evlerio.common.UrlOpener;

class WebDownloadListener implements DownloadListener {
    final DkWebView view;

    WebDownloadListener(DkWebView dkWebView) {
        this.view = dkWebView;
    }

    public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        UrlOpener.open(this.view.getContext(), str);
    }
}
