package com.evlerio.reader.ui.general.web;

import com.evlerio.core.ui.WebpageView;

/**
 * The store page's client of its web view: besides the store's console and dialog handling, it
 * tells the page controller when a page starts, finishes, fails or names its title.
 */
class PageEventClient extends StoreWebChromeClient {
    final StorePageController controller;

    PageEventClient(StorePageController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    public void onPageStarted(WebpageView view, String url) {
        this.controller.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebpageView view, String url) {
        super.onPageFinished(view, url);
        this.controller.onPageFinished((DkWebView) view, url);
    }

    @Override
    public void onReceivedError(WebpageView view, String description, String failingUrl) {
        this.controller.webPageError(true);
    }

    @Override
    public void onReceivedTitle(WebpageView view, String title) {
        this.controller.onReceivedTitle(title);
    }
}
