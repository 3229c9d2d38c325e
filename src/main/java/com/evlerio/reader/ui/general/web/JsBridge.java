package com.evlerio.reader.ui.general.web;

import android.webkit.JavascriptInterface;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.sys.ThrowingRunnable;

import java.util.concurrent.Callable;

/**
 * The object a store page's script calls (as window.reader): queries answer at once, actions run on
 * the main thread, and results come back to the page through its controller's web_notifyWeb.
 */
public class JsBridge {
    final StorePageController controller;
    private String mRetroactiveSucceed = "";

    public JsBridge(StorePageController controller) {
        this.controller = controller;
    }

    /** Runs the action on the main thread; a failure is logged, the page gets no answer. */
    void dispatch(ThrowingRunnable action) {
        TaskRunner.run(new LoggedActionTask(action));
    }

    static void runLogged(ThrowingRunnable action) {
        try {
            action.run();
        } catch (Throwable e) {
            DiagnosticLogger.get().log(LogLevel.ERROR, "jsbridge", "a page's call failed", e);
        }
    }

    private static <T> T query(Callable<T> query, T otherwise) {
        T value = TaskRunner.call(query);
        return value == null ? otherwise : value;
    }

    void setRetroactiveSucceed(String value) {
        mRetroactiveSucceed = value;
    }

    @JavascriptInterface
    public String getRetroactiveSucceed() {
        return mRetroactiveSucceed;
    }

    @JavascriptInterface
    public int getBookshelfCount() {
        return (Integer) query(new BookshelfCountQuery(this), 0);
    }

    @JavascriptInterface
    public int getCheckInCount() {
        return (Integer) query(new CheckInCountQuery(this), 0);
    }

    @JavascriptInterface
    public boolean isAutoSyncEnabled() {
        return (Boolean) query(new AutoSyncEnabledQuery(this), false);
    }

    /** The format of a book: a shelf book's own, else EPUB or EPUB_OPF by the store's format ids ("3,7"). */
    @JavascriptInterface
    public String getBookFormat(String bookId, String formatIds) {
        return (String) query(new BookFormatQuery(this, bookId, formatIds), "EPUB");
    }

    @JavascriptInterface
    public boolean isMiui() {
        return (Boolean) query(new MiuiCheckCallable(this), false);
    }

    /** Of a JSON array of book ids, those the user bought, as a JSON array. */
    @JavascriptInterface
    public String getPurchasedIds(String json) {
        return (String) query(new PurchasedIdsCallable(this, json), "[]");
    }

    @JavascriptInterface
    public String getCurrentUrl() {
        return query(new CurrentUrlCallable(controller), "");
    }

    @JavascriptInterface
    public void signIn(String json) {
        dispatch(new SignInDispatcher(this, json));
    }

    /** The page's answer to a re-sign: the sign-in state is cleared and the new record reported. */
    @JavascriptInterface
    public void resign(String json) {
        dispatch(new SignOutTask(this, json));
    }

    @JavascriptInterface
    public void enableAutoSync() {
        dispatch(new SyncScheduler(this));
    }

    @JavascriptInterface
    public void setPrefFlag(int key) {
        dispatch(new PrefFlagAction(this, key));
    }

    @JavascriptInterface
    public void notifyPage(String value) {
        dispatch(new PageNotifyTask(this, value));
    }

    @JavascriptInterface
    public void resetRetroactive() {
        dispatch(new RetroactiveResetTask(this));
    }

    /** {"data": [{"title", "url"}, ...], "position": 0}: one page, or several under tabs. */
    @JavascriptInterface
    public void openStorePages(String json) {
        dispatch(new OpenStorePagesAction(this, json));
    }

    @JavascriptInterface
    public void openHalfPage(String url) {
        TaskRunner.post(new OpenStorePageTask(controller, url));
    }

    /** Opens the book's redeem fund page when the book has a fund. */
    @JavascriptInterface
    public void showRedeemFund(String bookId) {
        TaskRunner.post(new BookDetailQueryTask(controller, bookId));
    }

    @JavascriptInterface
    public void shareBook(String bookUuid) {
        dispatch(new QueryBookDetailAction(this, bookUuid));
    }

    @JavascriptInterface
    public void shareBookInfo(String json) {
        dispatch(new ShareBookInfoAction(this, json));
    }

    @JavascriptInterface
    public void shareMessage(String json) {
        dispatch(new ShareMessageAction(this, json));
    }

    @JavascriptInterface
    public void share(String json) {
        dispatch(new ShareCommandAction(this, json));
    }

    /** {"msgid", "params": {"bookUuid", "state", "trace_id"?, "detail"?}}: the book goes onto the shelf. */
    @JavascriptInterface
    public void downloadLinearBook(String json) {
        dispatch(new LinearBookMessageParser(this, json));
    }

    /** {"msgid", "params": {"bookUuid"}}: a serial's detail, which also brings the shelf's copy up to date. */
    @JavascriptInterface
    public void querySerialDetail(String json) {
        dispatch(new SerialDetailQuery(this, json));
    }

    /** {"msgid", "params": {"order_id"?, "book_id", "price"}}: pays for a book; the page hears the result. */
    @JavascriptInterface
    public void pay(String json) {
        dispatch(new PayAction(this, json));
    }

    @JavascriptInterface
    public void setHeaderButton(boolean visible, String name, String bookId) {
        TaskRunner.post(new UpdateRightButtonsTask(controller, visible, name, bookId));
    }

    /** {"immersive", "banner", "surfing_bar", "tabs": [{"title", "top"}]}: the header's section tabs. */
    @JavascriptInterface
    public void setHeaderTabs(String json) {
        dispatch(new HeaderTabsAction(controller, json));
    }

    @JavascriptInterface
    public void setPageTitle(String title) {
        TaskRunner.run(new PageTitleTask(controller, title));
    }

    @JavascriptInterface
    public void setPageHeight(int height) {
        TaskRunner.run(new PageHeightTask(controller, height));
    }

    /** The page confirms the auto-pay choice for the book being read. */
    @JavascriptInterface
    public void confirmAutoPay(String bookId) {
        runLogged(new AutopayConfirmDispatcher(this, bookId));
    }
}
