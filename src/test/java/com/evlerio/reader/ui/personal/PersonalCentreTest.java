package com.evlerio.reader.ui.personal;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.common.async.callback.AsyncCallbacks;
import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.cloud.UserPrivilegeManager;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.CloudService;
import standin.PersonalService;
import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre in the main window's Personal tab, reached and used by taps, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private String mName;
    private DkMainActivity mActivity;

    @Before
    public void setUp() {
        ServiceUrls.get().setServerHost(startServer());
        mName = "reader-" + UUID.randomUUID();
    }

    @After
    public void tearDown() {
        MiAccountManager.get(DkApp.get()).signIn(null);
    }

    private static String startServer() {
        try {
            return ServiceServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void logIn() throws Exception {
        MiAccountManager.get(DkApp.get()).signIn(mName);
        AccountManager.get().login(null);
        await(() -> AccountManager.get().isLoggedIn());
    }

    private void openCentre() throws Exception {
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        tap("Personal");
        settle();
        // The first time, a guide over the centre shows the coupon row; a tap on it closes it.
        if (topPage().getContentView() instanceof HeaderLayout) {
            topPage().getContentView().performClick();
            settle();
        }
    }

    private Controller topPage() {
        return ManagedContext.from(mActivity).queryFeature(PageStack.class).getTopPage();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T findType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, in the front dialog if one shows, else in the window. */
    private void tap(String text) {
        View root = mActivity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
            root = dialog.getWindow().getDecorView();
        }
        TextView view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        View clickable = view;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean shows(String text) {
        ShadowLooper.idleMainLooper();
        return find(topPage().getContentView(), text) != null;
    }

    private String loadedUrl(Controller page) {
        return shadowOf(findType(page.getContentView(), WebView.class)).getLastLoadedUrl();
    }

    /** The reading sync that a reader makes while reading the book: the server lists it as read. */
    private void read(String bookId, String title) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServiceUrls.get().getBaseUrl() + "/sync/reading").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", MiAccountManager.get(DkApp.get()).getAuthToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("kind=progress&version=0&data=%7B%7D&book_id=" + bookId + "&name=" + title).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void menuItemsOpenTheirPagesAndAccountPagesAskForLoginFirst() throws Exception {
        openCentre();
        assertTrue(shows("Not logged in"));
        tap("Wish list");
        settle();
        assertTrue(topPage() instanceof StorePageController);
        assertTrue(loadedUrl(topPage()).endsWith("/personal/wishes"));
        mActivity.onBackPressed();

        // The feedback thread needs a signed-in account: with none at the sign-in service, it stays shut.
        tap("Feedback");
        settle();
        assertFalse(topPage() instanceof FeedbackThreadPage);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // With one there, the tap logs it in first, then opens the thread.
        MiAccountManager.get(DkApp.get()).signIn(mName);
        tap("Feedback");
        await(() -> topPage() instanceof FeedbackThreadPage);
        assertTrue(AccountManager.get().isLoggedIn());
        mActivity.onBackPressed();
        assertTrue(shows(mName));

        tap("Add fund");
        settle();
        assertTrue(loadedUrl(topPage()).endsWith("/personal/recharge"));
    }

    @Test
    public void accountSummaryShowsTheServersNumbersAndBannersAndItsHeaderCollapses() throws Exception {
        logIn();
        PersonalService.setCash(mName, 2, 12);
        PersonalService.setCash(mName, 1, 99);
        PersonalService.setRewards(mName, 3);
        PersonalService.addCoupon(mName, 2, System.currentTimeMillis());
        PersonalService.addCoupon(mName, 1, System.currentTimeMillis());
        PersonalService.setExtraCoupons(mName, 4);
        PersonalService.setCredit(mName, true);
        openCentre();
        await(() -> shows("Cash: 12") && shows("Rewards: 3") && shows("Coupons: 5") && shows("Add fund on credit"));

        PersonalController centre = (PersonalController) topPage().getSubControllers().get(0);
        assertTrue(centre.column.getParent() instanceof ClipFrameLayout);
        assertTrue(PersonalPrefs.get().isCouponGuideShown());
        await(() -> centre.linksContainer.getChildCount() == 1);
        assertEquals(View.GONE, centre.emptyView.getVisibility());
        ImageView banner = (ImageView) centre.linksContainer.getChildAt(0);
        banner.performClick();
        settle();
        assertTrue(loadedUrl(topPage()).endsWith("/store/events/reading"));
        mActivity.onBackPressed();

        ValueHolder<Boolean> light = new ValueHolder<>(Boolean.TRUE);
        centre.chooseStatusBarStyle(light);
        assertFalse(light.getValue());
        centre.scrollView.layout(0, 0, 720, 400);
        centre.column.layout(0, 0, 720, 3000);
        centre.headerView.layout(0, 0, 720, 300);
        long now = SystemClock.uptimeMillis();
        centre.scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        centre.scrollView.scrollTo(0, 500);
        centre.chooseStatusBarStyle(light);
        assertTrue(light.getValue());
        // Scrolled back to the top in one step, the header expands again.
        centre.scrollView.scrollTo(0, 0);
        centre.chooseStatusBarStyle(light);
        assertFalse(light.getValue());
    }

    @Test
    public void signInAsGuestThenWithXiaomiOpensTheProfile() throws Exception {
        openCentre();
        tap("Log in");
        settle();
        assertFalse(AccountManager.get().isLoggedIn());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // The guest needs no one signed in; the server knows it by its own token.
        String guest = MiAccountManager.get(DkApp.get()).getGuestAccountName();
        PersonalService.setRewards(guest, 7);
        tap("Log in as guest");
        assertEquals(AccountType.XIAOMI_GUEST, AccountManager.get().getAccountType());
        await(() -> shows(guest) && shows("Rewards: 7"));
        assertFalse(shows("Log in as guest"));
        assertFalse(shows("Profile"));

        MiAccountManager.get(DkApp.get()).signIn(mName);
        tap("Log in");
        await(() -> shows(mName));
        assertEquals(AccountType.XIAO_MI, AccountManager.get().getAccountType());
        tap("Profile");
        settle();
        assertTrue(topPage() instanceof MiAccountProfileSettingsController);
        assertTrue(shows(mName));
        // The account's settings open from the profile.
        tap("Account and sync");
        settle();
        assertTrue(topPage() instanceof com.evlerio.reader.ui.account.AccountPage);
    }

    @Test
    public void theCentreShowsWhatTheCloudAndPrivilegeManagersTellIt() throws Exception {
        logIn();
        openCentre();
        await(() -> shows("0 wished, 0 bought"));
        CloudService.addPurchase(mName, "b1", "Dune", "NORMAL", 1000, "Fiction");
        CloudService.setPrivilege(mName, "Gold", 1, 2, 3);
        DkUserPurchasedBooksManager.get().refreshBooks(true, true);
        UserPrivilegeManager.get().queryPrivilege(true, false, null);
        await(() -> shows("0 wished, 1 bought") && shows("Privileges: Gold"));
        tap("Privileges: Gold");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchasedBooksShowByCategoryAndAGroupOpensItsBooks() throws Exception {
        logIn();
        CloudService.addPurchase(mName, "b1", "Dune", "NORMAL", 1000, "Fiction", "Science fiction");
        CloudService.addPurchase(mName, "b2", "Foundation", "NORMAL", 2000, "Fiction", "Science fiction");
        CloudService.addPurchase(mName, "b3", "Emma", "NORMAL", 3000, "Fiction", "Romance");
        CloudService.addPurchase(mName, "b4", "Cosmos", "NORMAL", 4000, "Science", "Astronomy");
        openCentre();
        tap("Purchased");
        await(() -> topPage() instanceof AccountPurchasedPage && shows("Astronomy"));
        assertTrue(shows("Fiction"));
        assertTrue(shows("Science"));
        assertTrue(shows("Cosmos"));
        // A book hidden from the list leaves the page that shows it.
        DkUserPurchasedBooksManager.get().hideBooks(new String[] {"b4"}, AsyncCallbacks.DEFAULT);
        await(() -> !shows("Cosmos"));
        tap("Science fiction");
        settle();
        assertTrue(topPage() instanceof BookGroupDetailPage);
        assertTrue(shows("Dune"));
        assertTrue(shows("Foundation"));
        assertFalse(shows("Emma"));
    }

    @Test
    public void readBooksShowByMonthAndTheSelectedOnesAreRemoved() throws Exception {
        logIn();
        read("r1", "Walden");
        read("r2", "Ulysses");
        PersonalPrefs.get().setReadingSyncOn(true);
        openCentre();
        tap("Reading info");
        await(() -> topPage() instanceof ReadingInfoController && ((ReadingInfoController) topPage()).readBooksView.readBooks.size() == 2);
        ReadedBooksView view = ((ReadingInfoController) topPage()).readBooksView;
        assertEquals(1, view.monthGroups.size());

        tap("Reading sync");
        assertFalse(PersonalPrefs.get().isReadingSyncEnabled());
        assertTrue(shows("Reading sync is off"));

        tap("Edit");
        view.getAdapter().setSelected(view.readBooks.indexOf(view.readBooks.stream()
                .filter(book -> book.getTitle().equals("Walden")).findFirst().get()), true);
        tap("Delete");
        tap("Remove");
        await(() -> view.readBooks.size() == 1);
        assertEquals("Ulysses", view.readBooks.get(0).getTitle());
        // The server forgot it too: a new page lists one book.
        mActivity.onBackPressed();
        tap("Reading info");
        await(() -> topPage() instanceof ReadingInfoController && ((ReadingInfoController) topPage()).readBooksView.readBooks.size() == 1);
    }

    @Test
    public void messageCentreListsMessagesAndDeletesTheSelectedAfterConfirmation() throws Exception {
        logIn();
        CloudService.addMessage(mName, 6, "bob", "first", null);
        CloudService.addMessage(mName, 6, "carol", "second", null);
        openCentre();
        tap("Messages");
        await(() -> topPage() instanceof MessageCenterPage && shows("carol: second"));
        assertTrue(shows("bob: first"));

        tap("Edit");
        tap("bob: first");
        assertEquals(1, ((MessageCenterPage) topPage()).getSelectedCount());
        tap("Delete");
        tap("Cancel");
        assertTrue(shows("[x] bob: first"));
        tap("Delete");
        tap("OK");
        await(() -> !shows("[x] bob: first") && !shows("bob: first"));
        assertTrue(shows("carol: second"));
        assertTrue(shows("Edit"));
    }

    private static void push(String id, String title, String content) throws Exception {
        MiPushClient.send("mi-" + id, new JSONObject().put("id", id).put("title", title).put("content", content).toString(), false);
    }

    @Test
    public void aPushShowsOpensTheCentreBesideTheSocialMessagesNewestFirstAndIsRead() throws Exception {
        logIn();
        CloudService.addMessage(mName, 5, "ann", "nice", null);
        openCentre();
        push("p1", "News", "Sale today");
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sale today") != null);
        assertEquals(1, PushManager.get().getUnreadCount());
        tap("View");
        await(() -> topPage() instanceof MessageCenterPage && shows("ann: nice") && shows("News: Sale today"));
        MessageCenterContentView content = (MessageCenterContentView) topPage().getContentView();
        assertEquals("p1", content.messages.get(0).pushMessage.getCloudId());
        assertEquals(0, PushManager.get().getUnreadCount());
        assertTrue(MiPushClient.getClickedMessages().contains("mi-p1"));
    }

    @Test
    public void aWakeupForTheMessageCentreLoadsItsListAgain() throws Exception {
        logIn();
        openCentre();
        tap("Messages");
        await(() -> topPage() instanceof MessageCenterPage && shows("Nothing here"));
        CloudService.addMessage(mName, 5, "bob", "hi", null);
        settle();
        assertFalse(shows("bob: hi"));
        MiPushClient.sendPassThrough("message_center", "");
        await(() -> shows("bob: hi"));
    }

    @Test
    public void aDeletedPushMessageStaysGone() throws Exception {
        logIn();
        openCentre();
        push("p2", "", "Gone soon");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap("Cancel");
        tap("Messages");
        await(() -> topPage() instanceof MessageCenterPage && shows("Gone soon"));
        tap("Edit");
        tap("Gone soon");
        tap("Delete");
        tap("OK");
        await(() -> shows("Nothing here"));
        mActivity.onBackPressed();
        tap("Messages");
        await(() -> topPage() instanceof MessageCenterPage && shows("Nothing here"));
    }

    @Test
    public void messagesComeInPagesOfTwentyAndMoreLoadsTheNext() throws Exception {
        logIn();
        for (int i = 1; i <= 25; i++) {
            CloudService.addMessage(mName, 6, "user" + i, "like " + i, null);
        }
        openCentre();
        tap("Messages");
        await(() -> topPage() instanceof MessageCenterPage && shows("user25: like 25"));
        MessageCenterContentView content = (MessageCenterContentView) topPage().getContentView();
        assertEquals(20, content.messages.size());
        assertFalse(shows("user5: like 5"));
        tap("More");
        await(() -> content.messages.size() == 25);
        assertTrue(shows("user1: like 1"));
        assertFalse(shows("More"));
    }

    @Test
    public void feedbackRepliesLoadAndANewReplyShows() throws Exception {
        logIn();
        openCentre();
        tap("Feedback");
        await(() -> topPage() instanceof FeedbackThreadPage && shows("No replies yet"));

        // A first post to an empty thread, through the header's Send.
        tap("Send");
        tap("Send");
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast());
        EditText text = findType(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        text.setText("The font is too small");
        tap("Send");
        await(() -> shows("The font is too small"));

        PersonalService.addOfficialReply(mName, mName, "Try the reading settings");
        mActivity.onBackPressed();
        tap("Feedback");
        await(() -> shows("Try the reading settings") && shows("Official"));
        tap("Try the reading settings");
        text = findType(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        text.setText("Thanks, found it");
        tap("Send");
        await(() -> shows("Thanks, found it"));
        FeedbackThreadPage page = (FeedbackThreadPage) topPage();
        assertEquals(3, page.replies.size());
        assertNull(find(page.getContentView(), "Write something first"));
    }
}
