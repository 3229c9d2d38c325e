package com.evlerio.reader.ui.general.web;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.IdleQueue;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.BaseDialog;
import com.evlerio.core.ui.PullDownRefreshView;
import com.evlerio.reader.R;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.SignInManager;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.StoreManager;
import com.evlerio.reader.ui.account.ShareEntranceContext;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.reader.ui.general.HeaderActionFeature;
import com.evlerio.reader.ui.general.PageHeaderView;
import com.evlerio.reader.ui.general.PageNotifyFeature;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.reader.ui.general.ReaderPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A store web page: a header with the page's title, section tabs and buttons the page asks for, and
 * the web view with its loading indicator, pull-down refresh and error view with retry. The page's
 * script reaches the app through a {@link JsBridge} (window.reader) and hears back through
 * web_notifyWeb(msgid, code, params) and web_triggerEvent(name, params).
 */
public class StorePageController extends ReaderPage implements WebDialogHost, PageNotifyFeature, HeaderActionFeature {
    /** Where the header stands against the page's surfing bar (its section tabs' row). */
    public enum TabState {
        DEFAULT, OVER_SURFING_BAR_HEAD, OVER_HALF_SURFING_BAR, OVER_SURFING_BAR
    }

    /** The page's top banner, under which the header turns opaque. */
    static class BannerInfo {
        int height = 0;
    }

    /** A store page loaded while the app was idle, ready for the next store page to take. */
    public static StorePageController sPreloadedController = null;
    /** The audio book page, kept while the app runs. */
    public static StorePageController sAudioController = null;
    /** The audio book's floating panel. */
    public static BaseDialog sAbkDialog = null;

    protected DkWebView mWebView;
    protected ViewGroup mWebRootView;
    PageHeaderView mPageHeaderView = null;
    View mPageLoadingView;
    final ProgressDialog mPageLoadingDlg;
    View mErrorDialog = null;
    boolean mTransparent = false;
    final JsBridge mJsBridge;
    DkStoreBookDetail mBookCache = null;
    DkStoreFictionDetail mFictionCache = null;
    final Map<String, View> mRightButtons = new HashMap<>();
    final Map<String, HeaderButtonCondition> mHeaderViewRightButtonConditionMap = new HashMap<>();
    BaseDialog mDropDownDialogBox = null;
    boolean mFav = false;
    boolean mImmersive = false;
    final BannerInfo mBannerInfo = new BannerInfo();
    final LinkedHashMap<String, Integer> mTabsTitle = new LinkedHashMap<>();
    boolean mHasTabsTitleChange = false;
    int mSurfingBarOffset = 0;
    Controller mShareController = null;
    ShareEntranceContext mShareEntranceContext = null;
    private boolean mLoading = false;
    private boolean mPageError = false;
    private String mPageTitle = null;

    public StorePageController(ViewContext context) {
        super(context);
        initContentView();
        mWebRootView = findViewById(R.id.general__web_view__root);
        mPageHeaderView = findViewById(R.id.general__web_view__header);
        mWebView = new DkWebView(context);
        mWebRootView.addView(mWebView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPageLoadingView = newLoadingView();
        mWebRootView.addView(mPageLoadingView);
        mPageLoadingDlg = new ProgressDialog(context);
        mPageLoadingDlg.setMessage(getString(R.string.general__web_view__loading));
        mJsBridge = newJavascriptImpl();
        mWebView.addJavascriptInterface(mJsBridge, "reader");
        mWebView.setWebpageClient(new PageEventClient(this));
        mWebView.setOnScrollListener(new HeaderScrollListener(this));
        mWebView.setRefreshAction(new RefreshTask(this));
        mHeaderViewRightButtonConditionMap.put("FAV", new HeaderButtonCondition(R.drawable.store__header_view_button__wish, null));
        mHeaderViewRightButtonConditionMap.put("FAVED", new HeaderButtonCondition(R.drawable.store__header_view_button__unwish, null));
        mHeaderViewRightButtonConditionMap.put("ACTION", new HeaderButtonCondition(R.drawable.store__header_view_button__action, new FeatureClickListener(this)));
        if (mPageHeaderView != null) {
            mPageHeaderView.setOnBackListener(new StorePageBackListener(this));
        }
    }

    /** A page for a store URL: the page preloaded while idle when there is one, else a new one. */
    public static StorePageController createWebPage(ViewContext context) {
        StorePageController page = sPreloadedController;
        if (page != null && page.getContext() == context) {
            sPreloadedController = null;
            return page;
        }
        return new StorePageController(context);
    }

    /** The page's views: a header over the web root, in which the web view goes. */
    protected void initContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        PageHeaderView header = new PageHeaderView(getContext());
        header.setId(R.id.general__web_view__header);
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(getContext());
        root.setId(R.id.general__web_view__root);
        content.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(content);
    }

    private View newLoadingView() {
        TextView loading = new TextView(getContext());
        loading.setText(R.string.general__web_view__loading);
        loading.setGravity(Gravity.CENTER);
        loading.setBackgroundColor(Color.WHITE);
        loading.setVisibility(View.INVISIBLE);
        return loading;
    }

    /** The script object of the page; subclasses give their own. */
    protected JsBridge newJavascriptImpl() {
        return new JsBridge(this);
    }

    public void loadUrl(String url) {
        // The preloaded store page keeps what it loaded.
        if (TextUtils.equals(url, mWebView.getCurrentUrl()) && !mPageError) {
            return;
        }
        mLoading = true;
        if (mTransparent) {
            mPageLoadingDlg.open(new StorePageCancelListener(this));
        }
        mWebView.loadUrl(url);
        TaskRunner.run(new PageLoadingRunnable(this));
    }

    public void refresh() {
        if (mErrorDialog != null) {
            mWebRootView.removeView(mErrorDialog);
        }
        mPageError = false;
        mLoading = true;
        mWebView.reload();
        TaskRunner.run(new PageLoadingRunnable(this));
    }

    public boolean webPageLoading() {
        return mLoading;
    }

    public void setPageTitle(String title) {
        mPageTitle = title;
        if (mPageHeaderView != null) {
            mPageHeaderView.setTitle(title);
        }
    }

    public void setHasTitle(boolean hasTitle) {
        if (mPageHeaderView != null) {
            mPageHeaderView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }
    }

    /** The pull-down refresh of the page, in the given style. */
    public void setRefreshStyle(PullDownRefreshView.RefreshStyle style) {
        mWebView.setPullDownRefreshEnabled(true);
    }

    /** Whether the page has no background of its own and shows over another; it loads behind a dialog. */
    public boolean transparent() {
        return mTransparent;
    }

    public String getCurrentUrl() {
        return mWebView.getCurrentUrl();
    }

    /** A scroll of the page came to rest; a page that follows its scrolling hears it. */
    public void notifyScrollEnd() {
    }

    protected void onPageStarted(String url) {
        mLoading = true;
    }

    public void onPageFinished(DkWebView webView, String url) {
        mLoading = false;
        mPageLoadingDlg.dismiss();
        mWebView.finishRefresh();
        TaskRunner.run(new PageLoadingRunnable(this));
    }

    void onReceivedTitle(String title) {
        if (mPageTitle == null && mPageHeaderView != null) {
            mPageHeaderView.setTitle(title);
        }
    }

    /** The page failed to load: the error view offers a retry and a close in its place. */
    protected void webPageError(boolean pageError) {
        mPageError = pageError;
        if (!pageError || mErrorDialog != null && mErrorDialog.getParent() != null) {
            return;
        }
        LinearLayout error = new LinearLayout(getContext());
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.WHITE);
        error.setClickable(true);
        TextView message = new TextView(getContext());
        message.setText(R.string.general__shared__network_error);
        error.addView(message);
        Button retry = new Button(getContext());
        retry.setText(R.string.general__web_view__retry);
        retry.setOnClickListener(new ErrorRetryClickListener(this));
        error.addView(retry);
        Button close = new Button(getContext());
        close.setText(R.string.general__web_view__close);
        close.setOnClickListener(new ErrorCloseClickListener(this));
        error.addView(close);
        mErrorDialog = error;
        mWebRootView.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected boolean checkPageError() {
        return mPageError;
    }

    /** The page's own height in its pixels, as it reports it. */
    public void onPageHeightChange(int height) {
    }

    @Override
    public void showDialog(String message, boolean isConfirm, JsResult result) {
        PromptDialog dialog = new PromptDialog(getContext());
        dialog.setPrompt(message);
        dialog.setOkLabel(R.string.general__web_view__ok);
        dialog.setNoLabel(R.string.general__web_view__cancel);
        dialog.open(new JsDialogListener(isConfirm, result));
    }

    public void doShowToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            DkToast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The header covers the page's top when immersive: the page scrolls under it by its height. */
    int getHeaderViewOffset() {
        return mImmersive && mPageHeaderView != null ? mPageHeaderView.getHeight() : 0;
    }

    /** Scrolls the page so that y is at its top, under the header. */
    void scrollPosToTop(int x, int y, boolean smooth) {
        mWebView.scrollContentTo(y - getHeaderViewOffset(), smooth);
    }

    /** {"immersive", "banner", "surfing_bar", "tabs": [{"title", "top"}]}, in the page's pixels. */
    void setHeaderTabs(JSONObject tabs) {
        float density = getResources().getDisplayMetrics().density;
        mImmersive = tabs.optBoolean("immersive");
        mBannerInfo.height = Math.round(tabs.optInt("banner") * density);
        mSurfingBarOffset = Math.round(tabs.optInt("surfing_bar") * density);
        mTabsTitle.clear();
        JSONArray list = tabs.optJSONArray("tabs");
        for (int i = 0; list != null && i < list.length(); ++i) {
            JSONObject tab = list.optJSONObject(i);
            mTabsTitle.put(tab.optString("title"), Math.round(tab.optInt("top") * density));
        }
        mHasTabsTitleChange = true;
    }

    public void queryBookDetail(String bookId, BookDetailCallback callback, boolean showProgress) {
        ProgressDialog progress = showProgress ? ProgressDialog.show(getContext(), "", getString(R.string.general__web_view__loading), true) : null;
        StoreManager.getInstance().fetchBookDetail(bookId, false, new BookDetailCacheCallback(this, progress, callback));
    }

    public void queryFictionDetail(String bookId, BookDetailCallback callback, boolean showProgress) {
        ProgressDialog progress = showProgress ? ProgressDialog.show(getContext(), "", getString(R.string.general__web_view__loading), true) : null;
        StoreManager.getInstance().fetchDetail(bookId, false, new FictionDetailCacheCallback(this, progress, callback));
    }

    /** A serial's detail as the page reads it: book id, title, authors, chapter count, finished and chapter titles; null if JSON can't hold it. */
    public JSONObject jsonSerialDetail(DkStoreFictionDetail detail) {
        try {
            return new JSONObject().put("bookUuid", detail.getBook().getBookUuid()).put("title", detail.getBook().getTitle())
                    .put("authors", detail.getBook().getAuthors()).put("chapter_count", detail.getChapterCount())
                    .put("finished", detail.isFinished()).put("chapters", new JSONArray(java.util.Arrays.asList(detail.getChapterTitles())));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A book the page sends with its detail goes onto the shelf; DownloadCallback then takes its manifest and downloads it. */
    public void downloadLinearBook(String msgId, String state, String bookUuid, DkStoreBookDetail detail, String traceId) {
        ProgressDialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.general__web_view__loading), true);
        Book book = BookshelfManager.get().addBook(detail, false);
        book.setTraceId(traceId);
        book.addToBookshelf(new DownloadCallback(this, dialog, msgId, detail));
    }

    /** Downloads a shelf book's chapter files; the page hears 0 once the download runs, 2 if its files can't be listed. */
    public void downloadChapter(BookFile book, String msgId, DkStoreBookDetail detail) {
        BookshelfManager.get().downloadBook(book, new ChapterDownloadCallback(this, msgId));
    }

    /** A sign-in record as a page sends it; the kind (0 sign-in, 1 re-sign) is only logged. */
    public DkSignInInfo jsonToDkSignInInfo(String json, int kind) {
        return SignInManager.parseSignInInfo(json, kind);
    }

    /** Tells the page the result of its call msgId: a code, and names and values in turn. */
    public void web_notifyWeb(String msgId, int code, Object... kv) {
        JSONObject params = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            try {
                params.put(String.valueOf(kv[i]), kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
            } catch (Exception e) {
                // A name JSON can't hold is left out.
            }
        }
        web_notifyWeb(msgId, code, params);
    }

    public void web_notifyWeb(String msgId, int code, JSONObject params) {
        runScript("window.web_notifyWeb && web_notifyWeb(" + JSONObject.quote(msgId) + ", " + code + ", " + params + ");");
    }

    public void triggerEventOnCurrentUrl(String event, JSONObject params) {
        runScript("window.web_triggerEvent && web_triggerEvent(" + JSONObject.quote(event) + ", " + params + ");");
    }

    private void runScript(String script) {
        TaskRunner.run(new ScriptEvaluateTask(this, script));
    }

    /** A page's notice reaches the page shown last, as its "notify" event. */
    @Override
    public void notifyPage(String page, String value, String extra) {
        try {
            triggerEventOnCurrentUrl("notify", new JSONObject().put("page", page).put("value", value).put("extra", extra));
        } catch (JSONException e) {
            // A notice JSON can't hold is dropped.
        }
    }

    /** The header's action button reaches the page shown last, as its "action" event. */
    @Override
    public void perform(String action, String value, String extra) {
        try {
            triggerEventOnCurrentUrl("action", new JSONObject().put("action", action).put("value", value).put("extra", extra));
        } catch (JSONException e) {
            // An action JSON can't hold is dropped.
        }
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        ManagedContext.from(getContext()).registerFeature(this);
    }

    @Override
    protected void onDetachFromStub() {
        ManagedContext.from(getContext()).unregisterFeature(this);
        super.onDetachFromStub();
    }

    public void activate(Controller controller) {
        controller.activate();
    }

    public void deactivate(Controller controller) {
        controller.deactivate();
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        // Once a store page shows, the store's own page is made ready while the app is idle.
        if (sPreloadedController == null) {
            IdleQueue.add(new PreloadIdleTask(this));
        }
    }

    @Override
    protected boolean onBack() {
        if (super.onBack()) {
            return true;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
