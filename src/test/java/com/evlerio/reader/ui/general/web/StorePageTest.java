package com.evlerio.reader.ui.general.web;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.PullDownRefreshBaseView.RefreshState;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.WebEngineShadow;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.reader.ui.general.TabPagesController;
import com.evlerio.reader.ui.personal.AccountPurchasedPage;
import com.evlerio.reader.ui.personal.RedeemFundController;
import com.evlerio.reader.ui.store.StoreHalfPageController;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.CloudService;
import standin.ServiceServer;
import standin.StorePageService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorePageTest {
    private ActivityController<DkMainActivity> mController;
    private ManagedContext mContext;
    private ReaderFeature mReader;
    private PageStack mStack;
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = ServiceServer.start();
        ServiceUrls.get().setServerHost(mBase);
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        // The shelf's first-run import of the bundled books is over, so the shelf starts empty.
        ReaderEnv.get().setPrefBoolean(ReaderEnv.PrivatePref.BOOKSHELF, "bundled_books_imported", true);
        mController = Robolectric.buildActivity(DkMainActivity.class).setup();
        mContext = ManagedContext.from(mController.get());
        mReader = mContext.queryFeature(ReaderFeature.class);
        mStack = mContext.queryFeature(PageStack.class);
    }

    @After
    public void tearDown() {
        MiAccountManager.get(null).signIn(null);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(Controller page, String text) {
        find(page.getContentView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The store page in the Store tab, loaded. */
    private StorePageController storeTab() throws InterruptedException {
        mReader.navigate("reader://store", null, false, null);
        // The Store tab holds the store web page in its Home tab.
        StorePageController store = (StorePageController) ((TabPagesController) mStack.getTopPage()).getSubControllers().get(0).getSubControllers().get(0);
        until(() -> find(store.getContentView(), "Welcome") != null && store.mWebView.getContentHeight() > 0);
        return store;
    }

    private static String status(StorePageController page, String prefix) throws InterruptedException {
        until(() -> find(page.getContentView(), prefix) != null);
        return find(page.getContentView(), prefix).getText().toString();
    }

    private void login() throws InterruptedException {
        MiAccountManager.get(null).signIn("reader-" + System.nanoTime());
        boolean[] done = {false};
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                done[0] = true;
            }

            @Override
            public void onLoginError(Account account, String message) {
            }
        });
        until(() -> done[0]);
    }

    private static void drag(DkWebView web, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        web.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        web.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        web.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void aPageThatFailsOffersRetryAndClose() throws Exception {
        StorePageController page = new StorePageController(mContext);
        mReader.pushPage(page);
        page.loadUrl(mBase + "/store/unavailable");
        assertTrue(page.webPageLoading());
        until(() -> find(page.getContentView(), "Retry") != null);
        assertFalse(page.webPageLoading());
        tap(page, "Retry");
        assertEquals(1, ((WebEngineShadow) Shadow.extract(page.mWebView)).getReloadInvocations());
        until(() -> find(page.getContentView(), "Retry") != null);
        tap(page, "Close");
        assertFalse(page.isAttached());
    }

    @Test
    public void pullingDownRefreshesAndScriptDialogsShow() throws Exception {
        StorePageController store = storeTab();
        DkWebView web = store.mWebView;
        drag(web, 100, 400);
        assertEquals(RefreshState.REFRESHING, web.pullDownHeaderView.getRefreshState());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ((WebEngineShadow) Shadow.extract(web)).getReloadInvocations());
        until(() -> web.getScrollY() == 0 && web.pullDownHeaderView.getRefreshState() == RefreshState.DOWN_TO_REFRESH);

        tap(store, "Say hello");
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getContentView(), "Hello from the store"));
        find(dialog.getContentView(), "OK").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void headerTabsFollowScrollingAndTheWishButtonTogglesTheWish() throws Exception {
        StorePageController page = new StorePageController(mContext);
        mReader.pushPage(page);
        page.loadUrl(ServiceUrls.get().getStoreUrl());
        until(() -> page.mWebView.getContentHeight() > 0 && page.mPageHeaderView.getHeight() > 0);
        drag(page.mWebView, 900, 300);
        ViewGroup tabs = page.mPageHeaderView.getCenterButtonView();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(find(tabs, "Fiction").isSelected());
        find(tabs, "Science").performClick();
        assertEquals(page.mTabsTitle.get("Science").intValue(), page.mWebView.getScrollY());
        assertTrue(find(tabs, "Science").isSelected());
        assertFalse(find(tabs, "Fiction").isSelected());

        login();
        String account = AccountManager.get().getAccount().getAccountName();
        tap(page, "The Quiet Sea");
        StorePageController book = (StorePageController) mStack.getTopPage();
        until(() -> book.mRightButtons.containsKey("FAV"));
        book.mRightButtons.get("FAV").performClick();
        until(() -> StorePageService.wishes(account).contains("b-sea-01"));
        until(() -> !book.mFav);
        book.mRightButtons.get("FAV").performClick();
        until(() -> book.mFav);
        assertFalse(StorePageService.wishes(account).contains("b-sea-01"));
    }

    @Test
    public void pageQueriesAndActionsReachTheApp() throws Exception {
        login();
        StorePageController store = storeTab();
        tap(store, "Shelf count");
        assertEquals("Books on the shelf: 0", status(store, "Books on"));
        tap(store, "Check in");
        until(() -> ServiceUrls.get().getCheckInCount() == 1);
        // A re-sign is paid: the payment stand-in answers unpaid, and no day is re-signed.
        tap(store, "Re-sign");
        assertEquals("resign: code 2, {\"result\":2,\"message\":\"unpaid\"}", status(store, "resign"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        tap(store, "Check-in count");
        assertEquals("Days checked in: 1", status(store, "Days"));
        assertEquals("", store.mJsBridge.getRetroactiveSucceed());
        tap(store, "Book format");
        assertEquals("Format: EPUB_OPF", status(store, "Format"));
        tap(store, "Purchased");
        assertEquals("Purchased: []", status(store, "Purchased"));
        tap(store, "Set flag");
        assertTrue(PersonalPrefs.get().getPreferences().getBoolean("flag_3", false));
        tap(store, "Turn on auto sync");
        tap(store, "Auto sync?");
        assertEquals("Auto sync: true", status(store, "Auto sync:"));
    }

    @Test
    public void aPageNoticeAndTheHeaderActionReachThePage() throws Exception {
        StorePageController store = storeTab();
        tap(store, "Notify");
        assertEquals("event notify: {\"page\":\"\",\"value\":\"New books this week\",\"extra\":\"\"}", status(store, "event notify"));
        tap(store, "Salt Coast");
        StorePageController book = (StorePageController) mStack.getTopPage();
        until(() -> book.mRightButtons.containsKey("ACTION"));
        book.mRightButtons.get("ACTION").performClick();
        assertEquals("event action: {\"action\":\"\",\"value\":\"\",\"extra\":\"\"}", status(book, "event action"));
    }

    @Test
    public void thePageOpensAPageTabbedPagesAndAHalfPage() throws Exception {
        StorePageController store = storeTab();
        tap(store, "Open rank");
        StorePageController rank = (StorePageController) mStack.getTopPage();
        until(() -> find(rank.getContentView(), "The rank page") != null);
        mController.get().onBackPressed();
        tap(store, "Open lists");
        TabPagesController lists = (TabPagesController) mStack.getTopPage();
        StorePageController finished = (StorePageController) lists.getSubControllers().get(0);
        until(() -> find(finished.getContentView(), "The finished page") != null);
        mController.get().onBackPressed();
        tap(store, "Half page");
        until(() -> mStack.getTopPage() instanceof StoreHalfPageController);
        until(() -> find(mStack.getTopPage().getContentView(), "Salt Coast") != null);
    }

    @Test
    public void aBookWithARedeemFundOpensTheFundPage() throws Exception {
        CloudService.addFund("b-river-02", "City Library", 3);
        login();
        StorePageController store = storeTab();
        tap(store, "River Towns");
        StorePageController book = (StorePageController) mStack.getTopPage();
        until(() -> find(book.getContentView(), "Redeem fund") != null);
        tap(book, "Redeem fund");
        until(() -> mStack.getTopPage() instanceof RedeemFundController);
        assertNotNull(find(mStack.getTopPage().getContentView(), "River Towns: 3 copies left, paid for by City Library"));
    }

    @Test
    public void aFreeBookGoesOnTheShelfAndAPaidOneToAPaymentThatIsNotMade() throws Exception {
        login();
        StorePageController store = storeTab();
        tap(store, "River Towns");
        StorePageController free = (StorePageController) mStack.getTopPage();
        until(() -> find(free.getContentView(), "Get it") != null);
        tap(free, "Get it");
        // On mobile data the transfer is asked for first.
        until(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        find(((PromptDialog) ShadowDialog.getLatestDialog()).getContentView(), "Download now").performClick();
        assertEquals("get: code 0, {\"result\":0}", status(free, "get:"));
        assertNotNull(BookshelfManager.get().findBook("b-river-02"));
        mController.get().onBackPressed();

        tap(store, "The Quiet Sea");
        StorePageController paid = (StorePageController) mStack.getTopPage();
        until(() -> find(paid.getContentView(), "Get it") != null);
        tap(paid, "Get it");
        assertEquals("get: code 2, {\"result\":11}", status(paid, "get:"));
        assertNull(BookshelfManager.get().findBook("b-sea-01"));
        assertFalse(PersonalPrefs.get().getPreferences().contains("PAY_CONTINUE"));

        // The free book is the account's purchase: the personal centre's Purchased lists it.
        mReader.navigate("reader://personal", null, false, null);
        ShadowLooper.idleMainLooper();
        tap(mStack.getSubControllers().get(0), "Purchased");
        until(() -> mStack.getTopPage() instanceof AccountPurchasedPage && find(mStack.getTopPage().getContentView(), "River Towns") != null);
    }

    @Test
    public void sharingOpensTheChooserAndWeChatSaysItIsNotInstalled() throws Exception {
        StorePageController store = storeTab();
        tap(store, "Share to WeChat");
        assertEquals(mController.get().getString(com.evlerio.reader.R.string.share_name_weixin_not_install), ShadowToast.getTextOfLatestToast());
        tap(store, "Share store");
        View chooser = ((com.evlerio.core.ui.BaseDialog) ShadowDialog.getLatestDialog()).getContentView();
        find(chooser, mController.get().getString(com.evlerio.reader.R.string.share__to_weibo)).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(store.mShareController);
        assertTrue(store.getSubControllers().contains(store.mShareController));
    }

    @Test
    public void theStorePageIsPreloadedWhenIdleAndReleasedInTheBackground() throws Exception {
        storeTab();
        until(() -> StorePageController.sPreloadedController != null);
        StorePageController preloaded = StorePageController.sPreloadedController;
        until(() -> find(preloaded.getContentView(), "Welcome") != null);
        assertEquals(ServiceUrls.get().getStoreUrl(), preloaded.mWebView.getCurrentUrl());
        mController.pause().stop();
        assertNull(StorePageController.sPreloadedController);
        assertTrue(((WebEngineShadow) Shadow.extract(preloaded.mWebView)).wasDestroyCalled());
    }

    private static String run(StorePageController page, String script, String prefix) throws InterruptedException {
        page.mWebView.evaluateJavascript(script, null);
        return status(page, prefix);
    }

    @Test
    public void aBookTheStoreDoesNotHoldIsAnsweredWithTheStoresError() throws Exception {
        StorePageController store = storeTab();
        assertEquals("get: code 2, {\"result\":2,\"message\":\"The book can't be found in the store\"}",
                run(store, "reader.downloadLinearBook(JSON.stringify({msgid: 'get', params: {bookUuid: 'nope', state: 'normal'}}))", "get:"));
        // Sent with a detail, the book goes onto the shelf, and its manifest is refused.
        assertEquals("detail: code 2, {\"result\":2,\"message\":\"No such book\"}", run(store, "reader.downloadLinearBook(JSON.stringify({msgid: 'detail',"
                + " params: {bookUuid: 'nope', state: 'normal', detail: {book: {book_id: 'nope', title: 'Nope'}}}}))", "detail:"));
    }

    @Test
    public void aBookSentWithItsDetailGoesOnTheShelfAndItsFileComesDown() throws Exception {
        StorePageController store = storeTab();
        tap(store, "A Small Garden");
        StorePageController page = (StorePageController) mStack.getTopPage();
        until(() -> find(page.getContentView(), "Get it") != null);
        tap(page, "Get it");
        assertEquals("get: code 0, {\"result\":0}", status(page, "get:"));
        until(() -> new java.io.File(BookshelfManager.get().findBook("1003").getBookPath()).isFile());
    }

    @Test
    public void badFormatIdsAreEpubAndBadIdListsOwnNothing() throws Exception {
        StorePageController store = storeTab();
        assertEquals("Format: EPUB", run(store, "show('Format: ' + reader.getBookFormat('b-stars-03', '3, x'))", "Format"));
        assertEquals("Owned: []", run(store, "show('Owned: ' + reader.getPurchasedIds('not json'))", "Owned"));
    }

    @Test
    public void theWishButtonAsksForALoginAndHidingTheButtonsRemovesThemAll() throws Exception {
        StorePageController store = storeTab();
        tap(store, "Salt Coast");
        StorePageController book = (StorePageController) mStack.getTopPage();
        until(() -> book.mRightButtons.containsKey("FAV"));
        book.mRightButtons.get("FAV").performClick();
        until(() -> mController.get().getString(com.evlerio.reader.R.string.account__shared__mi_login).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(book.mFav);
        book.mWebView.evaluateJavascript("reader.setHeaderButton(true, 'FAV', 'b-coast-05'); reader.setHeaderButton(true, 'Rules', '')", null);
        until(() -> book.mRightButtons.size() == 2);
        book.mWebView.evaluateJavascript("reader.setHeaderButton(false, '', '')", null);
        until(() -> book.mRightButtons.isEmpty());
        assertEquals(0, ((ViewGroup) book.mPageHeaderView.getChildAt(3)).getChildCount());
    }

    @Test
    public void aSerialsDetailIsAnsweredToThePageAndAnUnknownOneWithCode2() throws Exception {
        StorePageController store = storeTab();
        String answer = run(store, "reader.querySerialDetail(JSON.stringify({msgid: 'serial', params: {bookUuid: '30001'}}))", "serial:");
        assertTrue(answer, answer.startsWith("serial: code 0, {") && answer.contains("\"chapter_count\":8") && answer.contains("Chapter 8"));
        assertEquals("none: code 2, {}", run(store, "reader.querySerialDetail(JSON.stringify({msgid: 'none', params: {bookUuid: 'nope'}}))", "none:"));
    }
}
