package com.evlerio.reader.ui.general.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlerio.R;
import com.evlerio.core.app.BaseView;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;

/**
 * A store web page in a DkWebView, with the app's JavaScript bridge (only the members the audio
 * pages call: the store web area owns the full page).
 */
public class StorePageController extends BaseView {
    protected final DkWebView mWebView;
    protected final View mWebRootView;
    private boolean mPageError = false;

    public StorePageController(ViewContext context) {
        super(context);
        initContentView();
        mWebRootView = findViewById(R.id.general__web_page__root);
        mWebView = findViewById(R.id.general__web_page__web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(newJavascriptImpl(), "WebJsBridge");
        mWebView.setWebViewClient(new PageClient(this));
    }

    protected void initContentView() {
        setContentView(R.layout.general__web_page_view);
    }

    protected JavascriptImpl newJavascriptImpl() {
        return new JavascriptImpl(this);
    }

    /** A path is a page of the store's server; a full url stays as it is. */
    public void loadUrl(String url) {
        mPageError = false;
        mWebView.loadUrl(url.startsWith("about:") ? url : ServiceUrls.get().getStorePageUrl(url, null));
    }

    public String getCurrentUrl() {
        return mWebView.getUrl() == null ? "" : mWebView.getUrl();
    }

    public boolean checkPageError() {
        return mPageError;
    }

    /** Whether the page shows over the one below it. */
    public boolean transparent() {
        return false;
    }

    protected void webPageError(boolean pageError) {
        mWebRootView.setVisibility(pageError ? View.GONE : View.VISIBLE);
    }

    public void onPageFinished(DkWebView webView, String url) {
        webPageError(mPageError);
    }

    /** The page's content height in dp, as its script reports it. */
    public void onPageHeightChange(int height) {
    }

    public void notifyScrollEnd() {
    }

    static class PageClient extends WebViewClient {
        final StorePageController page;

        PageClient(StorePageController page) {
            this.page = page;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            page.mPageError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                page.mPageError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            page.onPageFinished(page.mWebView, url);
        }
    }
}
