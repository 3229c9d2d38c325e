package com.evlerio.reader.ui.general.web;

import android.webkit.JavascriptInterface;

/**
 * The JavaScript bridge of a store page (only the entries the audio pages use: the store web
 * area owns the full bridge).
 */
public class JavascriptImpl {
    protected final StorePageController mController;

    public JavascriptImpl(StorePageController controller) {
        mController = controller;
    }

    @JavascriptInterface
    public void pageHeight(int height) {
        mController.getContentView().post(() -> mController.onPageHeightChange(height));
    }

    /** The page confirms the auto-pay choice for a book; a plain page has none to keep. */
    @JavascriptInterface
    public void confirmAutoPay(String bookId) {
    }
}
