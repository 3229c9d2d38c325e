package com.evlerio.reader.ui.bookshelf;

import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.WindowTracker;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.R;
import com.evlerio.ReaderRes;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.common.webservices.evlerio.DiscountInfo;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.domain.micloud.CloudSyncTask;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.reader.ui.personal.PersonalPage;
import com.evlerio.reader.ui.reading.ReadingPage;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.ServiceServer;
import standin.ShelfService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class BookshelfPageTest {
    private DkMainActivity mActivity;
    private ManagedContext mContext;
    private BookshelfController mShelf;

    @Before
    public void setUp() throws Exception {
        // Dialogs that earlier tests left showing would keep the shelf's hint waiting.
        for (Object window : WindowTracker.listShowingWindows()) {
            try {
                ((Dialog) window).dismiss();
            } catch (RuntimeException gone) {
                // Its activity has gone; dismissing still took it off the tracker.
            }
        }
        ServiceUrls.get().setServerHost(ServiceServer.start());
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mContext = ManagedContext.from(mActivity);
        mShelf = mContext.queryFeature(BookshelfController.class);
        // The first run's import is over when its spinner has closed.
        await(() -> mShelf.adapter.getCount() == 3 && mShelf.loadingIndicator != null && mShelf.loadingIndicator.closed);
    }

    @After
    public void tearDown() {
        MiAccountManager.get(mActivity).signIn(null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs the name in at the sign-in stand-in and logs the app in with it. */
    private void login(String name) throws Exception {
        MiAccountManager.get(mActivity).signIn(name);
        List<String> login = new ArrayList<>();
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                login.add("ok");
            }

            @Override
            public void onLoginError(Account account, String message) {
                login.add(message);
            }
        });
        await(() -> !login.isEmpty());
    }

    private Controller top() {
        return mContext.queryFeature(PageStack.class).getTopPage();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < mShelf.adapter.getCount(); i++) {
            titles.add(((BookshelfItem) mShelf.adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private BookshelfItemView cell(String title) {
        View found = find(mShelf.shelfView.gridView, title);
        while (!(found instanceof BookshelfItemView)) {
            found = (View) found.getParent();
        }
        return (BookshelfItemView) found;
    }

    /** The shown view whose text is the text, in the view or the topmost dialog. */
    private static View find(View view, String text) {
        return find(view, text, false);
    }

    private static View find(View view, String text, boolean prefix) {
        if (view.isShown() && view instanceof TextView && (prefix ? ((TextView) view).getText().toString().startsWith(text)
                : text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View inDialog(String text) {
        List<Object> windows = new ArrayList<>(WindowTracker.listShowingWindows());
        return find(((Dialog) windows.get(windows.size() - 1)).getWindow().getDecorView(), text);
    }

    private void tap(String text) {
        View view = find(mActivity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the cell, moves it to (x, y) of the target cell (from its centre) and lifts it there. */
    private void drag(String title, String target, float dy) {
        BookshelfItemView from = cell(title);
        BookshelfItemView to = cell(target);
        assertTrue(from.performLongClick());
        int[] at = new int[2];
        int[] shelfAt = new int[2];
        to.getLocationInWindow(at);
        mShelf.shelfView.getLocationInWindow(shelfAt);
        float x = at[0] - shelfAt[0] + to.getWidth() / 2.0f;
        float y = at[1] - shelfAt[1] + to.getHeight() / 2.0f + dy * mActivity.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        mShelf.shelfView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        mShelf.shelfView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The dropped cell glides to its place; the grid takes it back when that ends.
        assertTrue(mShelf.shelfView.getChildAt(mShelf.shelfView.getChildCount() - 1) instanceof BookshelfDragView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(mShelf.shelfView.getChildAt(mShelf.shelfView.getChildCount() - 1) instanceof BookshelfDragView);
    }

    @Test
    public void theFirstRunShelfShowsTheBundledBooksAndATapOpensOne() throws Exception {
        assertEquals(List.of("A Walk by the River", "Letters from the Hill", "The Lantern Maker"), titles());
        cell("The Lantern Maker").performClick();
        ShadowLooper.idleMainLooper();
        // The book opens in the reading page, and stays open (a book that fails to open goes home).
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ReadingPage);
        assertEquals("The Lantern Maker", ((ReadingPage) top()).getBook().getTitle());
        assertEquals("The Lantern Maker", mShelf.provider.getRecentBooks().get(0).getTitle());
    }

    @Test
    public void aStoreBookNotOnTheDeviceDownloadsWhenOpenedAndThenOpens() throws Exception {
        BookshelfManager.get().addBook("1001", "The River Road", "Ann Lee");
        await(() -> titles().contains("The River Road"));
        cell("The River Road").performClick();
        await(() -> top() instanceof ReadingPage);
        assertEquals("The River Road", ((ReadingPage) top()).getBook().getTitle());
        assertTrue(BookshelfManager.get().getDownloadJob("1001").isDone());
    }

    @Test
    public void aDraggedBookMovesAndOneDroppedOnAnotherMakesAGroup() throws Exception {
        // Dropped on the title of the first cell: it takes that place, and the shelf keeps the order.
        drag("The Lantern Maker", "A Walk by the River", 60);
        assertEquals(List.of("The Lantern Maker", "A Walk by the River", "Letters from the Hill"), titles());
        List<String> kept = new ArrayList<>();
        for (BookshelfItem item : BookshelfManager.get().getDefaultGroup().getBooks()) {
            kept.add(item.getTitle());
        }
        assertEquals(titles(), kept);
        // Dropped on the middle of a cover: the two make a group.
        drag("Letters from the Hill", "A Walk by the River", -20);
        assertEquals(2, mShelf.adapter.getCount());
        BookGroupItem group = BookshelfManager.get().getGroups().get(0);
        assertEquals(2, group.getBooks().size());
        cell("A Walk by the River").performClick();
        assertEquals(List.of("A Walk by the River", "Letters from the Hill"), titles());
        // The open group's page shows a book that leaves the group.
        mShelf.removeBooks((BookshelfBook) BookshelfManager.get().getGroups().get(0).getBooks().get(1));
        assertEquals(List.of("A Walk by the River"), titles());
        mActivity.onBackPressed();
        assertEquals(2, mShelf.adapter.getCount());
    }

    @Test
    public void theMenuHidesLocalBooksSwitchesTheStyleAndOpensPurchasedAndWifiPages() throws Exception {
        tap("Menu");
        assertTrue(top() instanceof BookshelfMenuView);
        tap("Local books");
        assertFalse(BookshelfBookProvider.readShowLocalBooksPref());
        tap("Shelf style");
        ShadowLooper.idleMainLooper();
        assertEquals(ReaderEnv.BookshelfItemStyle.SIMPLE, ReaderEnv.get().getBookshelfItemStyle());
        assertEquals(View.GONE, cell("A Walk by the River").subtitleView.getVisibility());
        tap("Menu");
        tap("Wi-Fi transfer");
        await(() -> top() instanceof WifiTransferPage);
        // A computer posts a book to the address the page shows; it goes on the shelf as an import.
        Matcher address = Pattern.compile("http://[0-9.]+:[0-9]+").matcher(((TextView) find(top().getContentView(), "On a computer", true)).getText());
        assertTrue(address.find());
        RequestBody book = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("book", "Night Ferry.txt", RequestBody.create(MediaType.get("text/plain"), "The ferry")).build();
        OkHttpClient computer = new OkHttpClient();
        assertEquals(200, computer.newCall(new Request.Builder().url(address.group()).post(book).build()).execute().code());
        await(() -> !WindowTracker.listShowingWindows().isEmpty() && inDialog("Not now") != null);
        inDialog("Not now").performClick();
        await(() -> titles().contains("Night Ferry"));
        mActivity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertThrows(IOException.class, () -> computer.newCall(new Request.Builder().url(address.group()).build()).execute());
        tap("Menu");
        tap(mActivity.getString(R.string.bookshelf__add_book_menu_view__to_own));
        await(() -> top() instanceof PersonalPage);
    }

    @Test
    public void importedFilesGoOnTheShelfAndUpToTheDriveAfterTheUploadPromptWhichAsksOnce() throws Exception {
        // Another device of the account put a book on the drive: the login's drive sync brings it to the shelf.
        String account = "reader-" + UUID.randomUUID();
        ShelfService.putDriveFile(account, "/Books/Far Shore.txt", "Far Shore".getBytes(StandardCharsets.UTF_8));
        login(account);
        await(() -> titles().contains("Far Shore"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        for (String name : new String[] {"Salt Road.txt", "Tea Hills.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(downloads, name))) {
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        tap("Menu");
        tap("Import");
        await(() -> top() instanceof ImportLocalPage);
        tap("Salt Road.txt");
        tap("Import selected");
        inDialog("Upload").performClick();
        await(() -> titles().contains("Salt Road"));
        assertTrue(PersonalPrefs.get().isAutoSyncEnabled());
        String uploaded = new File(downloads, "Salt Road.txt").getAbsolutePath();
        await(() -> CloudDriveBookManager.get().findTask(uploaded) != null
                && CloudDriveBookManager.get().findTask(uploaded).getState() == CloudSyncTask.State.SUCCEEDED);
        tap("Tea Hills.txt");
        int windows = WindowTracker.listShowingWindows().size();
        tap("Import selected");
        await(() -> titles().contains("Tea Hills"));
        assertTrue(WindowTracker.listShowingWindows().size() <= windows);
        assertEquals(6, titles().size());
        // An import cancelled before a file was put on the shelf sends that file nowhere.
        File cancelled = new File(downloads, "Cold Lake.txt");
        try (FileOutputStream out = new FileOutputStream(cancelled)) {
            out.write(1);
        }
        mShelf.loadingIndicator = new LoadingController(mContext);
        mShelf.loadingIndicator.cancelled = true;
        new ImportFilesTask(mShelf, List.of(cancelled), null).run();
        ShadowLooper.idleMainLooper();
        assertNull(CloudDriveBookManager.get().findTask(cancelled.getAbsolutePath()));
    }

    @Test
    public void signingInFromThePullDownShowsThePanelAndItsResultAndAResignIsUnpaid() throws Exception {
        login("reader-" + UUID.randomUUID());
        // The pull-down of a window that has closed no longer hears the sign-in state.
        ActivityController<DkMainActivity> closed = Robolectric.buildActivity(DkMainActivity.class).setup();
        TextView closedButton = ManagedContext.from(closed.get()).queryFeature(BookshelfController.class).shelfView.pullDownView
                .findViewById(R.id.bookshelf__bookshelf_pull_down_view__sign_in_button);
        closed.destroy();
        mShelf.shelfView.setPullDownShown(true);
        await(() -> find(mShelf.shelfView, "Sign in 7 days for a lottery draw") != null);
        // The event's button says "Sign in" too: the sign-in row is tapped by its id.
        mShelf.shelfView.pullDownView.findViewById(R.id.bookshelf__bookshelf_pull_down_view__sign_in).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> top() instanceof SignInResultDialog);
        SignInStatusController panel = (SignInStatusController) mContext.queryFeature(PageStack.class).getSubControllers().get(1);
        assertNotNull(find(top().getContentView(), "Signed in today"));
        await(() -> "1".contentEquals(panel.signInDaysView.getText()));
        assertEquals(mActivity.getString(ReaderRes.string.bookshelf__sign_in_view__sign), closedButton.getText().toString());
        tap("OK");
        assertTrue(top() instanceof SignInStatusController);

        new ResignDialog(panel, mContext, 2).show();
        ShadowLooper.idleMainLooper();
        inDialog("WeChat Pay").performClick();
        inDialog("Alipay").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ALIPAY_MOBILE", DkSharedStorageManager.get().getString("paymentName"));
        inDialog("Resign").performClick();
        await(() -> top() instanceof SignInResultDialog);
        assertNotNull(find(top().getContentView(), "unpaid"));
        top().requestBack();
        tap("Payment agreement");
        assertTrue(top() instanceof StorePageController);
    }

    @Test
    public void onTheWeeksLastDayTheBigRewardSignsInAndThePanelDrawsTheLottery() throws Exception {
        String account = "reader-" + UUID.randomUUID();
        ShelfService.setWeekDay(7);
        try {
            ShelfService.signDaysBefore(account);
            login(account);
            View row = mShelf.shelfView.pullDownView.findViewById(R.id.bookshelf__bookshelf_pull_down_view__sign_in);
            for (String step : new String[] {"Signed in today", "Lottery drawn"}) {
                mShelf.shelfView.setPullDownShown(true);
                await(() -> find(mShelf.shelfView.pullDownView, mActivity.getString(ReaderRes.string.bookshelf__sign_in_view__sign_big_reward)) != null);
                row.performClick();
                await(() -> top() instanceof SignInResultDialog && find(top().getContentView(), step) != null);
                top().requestBack();
                top().requestBack();
                ShadowLooper.idleMainLooper();
            }
            assertTrue(BookshelfManager3.get().getRewards().get(0).endsWith("free for 7 days"));
        } finally {
            ShelfService.setWeekDay(0);
        }
    }

    @Test
    public void aPaidResignSignsTheMissedDaysAndTheShelfHearsOfIt() throws Exception {
        String account = "reader-" + UUID.randomUUID();
        ShelfService.setWeekDay(3);
        try {
            login(account);
            ShelfService.setResignPaid(account);
            SignInStatusController panel = new SignInStatusController(mContext);
            await(() -> panel.getMissedDays() == 2);
            mContext.queryFeature(com.evlerio.reader.ReaderFeature.class).pushHalfPageSmoothly(panel, null);
            await(() -> find(panel.getContentView(), "Resign") != null);
            tap("Resign");
            inDialog("Resign").performClick();
            await(() -> panel.getMissedDays() == 0);
            // No push told of the resign: five seconds on, the shelf asks for the week itself.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(PersonalPrefs.get().isResignNotified());
        } finally {
            ShelfService.setWeekDay(0);
        }
    }

    @Test
    public void signingInWithoutAnAccountFailsWithTheServicesMessage() throws Exception {
        mContext.queryFeature(com.evlerio.reader.ReaderFeature.class).pushHalfPageSmoothly(new SignInStatusController(mContext, true), null);
        await(() -> top() instanceof SignInResultDialog);
        assertNotNull(find(top().getContentView(), "Sign-in failed"));
        assertNotNull(find(top().getContentView(), "Log in first"));
    }

    @Test
    public void aDiscountLabelCountsDownToItsEndAndTheHintShowsOnce() throws Exception {
        // A discount is a store book's: one goes on the shelf beside the bundled (local) books.
        BookFile book = (BookFile) BookshelfManager.get().addBook("1001", "The River Road", "Ann Lee");
        DiscountInfo discount = new DiscountInfo();
        discount.percent = 30;
        discount.endTime = System.currentTimeMillis() / 1000L + 2;
        book.setDiscountInfo(discount);
        mShelf.refresh();
        DiscountCountdownView label = null;
        for (int i = 0; i < cell(book.getTitle()).getChildCount(); i++) {
            if (cell(book.getTitle()).getChildAt(i) instanceof DiscountCountdownView) {
                label = (DiscountCountdownView) cell(book.getTitle()).getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, label.getVisibility());
        mShelf.deactivate();
        mShelf.activate();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> top().getContentView().findViewById(R.id.bookshelf__discount_book_image) != null);
        top().getContentView().performClick();
        assertFalse(ReaderEnv.get().getShowChapterDiscountHint());
        // The label's ticks come each second; past the end, it goes.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        DiscountCountdownView shown = label;
        await(() -> shown.getVisibility() == View.GONE);
    }

    @Test
    public void aRecentBookIsDeletedThroughItsDialog() throws Exception {
        cell("Letters from the Hill").performClick();
        mActivity.onBackPressed();
        tap("Recent");
        tap(mActivity.getString(R.string.bookshelf__general_shared__delete_recently_book));
        inDialog("Confirm").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("A Walk by the River", "The Lantern Maker"), titles());
        for (BookshelfBook each : BookshelfManager.get().getBooks()) {
            assertFalse(each.getTitle().equals("Letters from the Hill"));
        }
    }
}
