package com.evlerio.reader.ui.audio;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.StartApp;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.audio.PlaylistBuilder;
import com.evlerio.reader.domain.audio.TaskScheduler;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.domain.store.StoreManager;
import com.evlerio.reader.ui.bookshelf.BookshelfItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.xiaomi.passport.accountmanager.MiAccountManager;

import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerPageTest {
    org.robolectric.android.controller.ActivityController<DkMainActivity> window;
    DkMainActivity activity;
    ManagedContext context;
    ReaderFeature reader;
    AudioPlayer player;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        // A decoder whose tracks are an hour long and prepare at once, so that time let pass stays in one chapter;
        // the first test plays with the start runner's decoder instead.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        deleteAll(new File(TaskScheduler.getInstance().getStoragePrefix()));
        AbkController.sAudioController = null;
        AbkController.sAbkDialog = null;
        window = Robolectric.buildActivity(DkMainActivity.class).setup();
        activity = window.get();
        context = ManagedContext.from(activity);
        reader = context.queryFeature(ReaderFeature.class);
        player = AudioPlayer.getInstance();
    }

    /** The sign-in stand-in and the purchase listeners outlive the test: the window's pages leave them. */
    @After
    public void tearDown() {
        MiAccountManager.get(DkApp.get()).signIn(null);
        window.pause().stop().destroy();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A store audio book put on the shelf from its store detail, as the store's download does, and tapped on the shelf. */
    AbkController open(String bookId) throws InterruptedException {
        DkStoreItem[] detail = {null};
        StoreManager.getInstance().fetchBookDetail(bookId, false, new BookDetailCallback() {
            @Override
            public void onFetchBookDetailOk(DkStoreItem item) {
                detail[0] = item;
            }

            @Override
            public void onFetchBookDetailError(String message) {
            }
        });
        await(() -> detail[0] != null);
        String title = BookshelfManager.get().addBook((DkStoreBookDetail) detail[0], false).getTitle();
        View shelf = activity.getWindow().getDecorView();
        await(() -> find(shelf, title) != null);
        View cell = find(shelf, title);
        while (!(cell instanceof BookshelfItemView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        return AbkController.sAudioController;
    }

    /** A new listener signed in at the sign-in service and logged in; returns the name. */
    static String login() throws InterruptedException {
        String name = "listener-" + UUID.randomUUID();
        MiAccountManager.get(DkApp.get()).signIn(name);
        boolean[] in = {false};
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                in[0] = true;
            }

            @Override
            public void onLoginError(Account account, String message) {
            }
        });
        await(() -> in[0]);
        return name;
    }

    /** Answers the mobile-data prompt of the first uncached track with Continue. */
    void allowMobileData() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "Continue");
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void playsTheBookFromTheShelfChapterByChapterPausesResumesAndStopsAtThePaidChapter() throws Exception {
        // The start runner's decoder: a track lasts its chapter, 3 s.
        StartApp.useDecoder();
        AbkController page = open("ab-night-01");
        assertTrue(page.isAttached());
        await(() -> text(page.mTitleView).equals("The Station"));
        View content = page.getContentView();
        assertNotNull(find(content, "Author: Lin Wen"));
        assertNotNull(find(content, "Ongoing, 4 chapters so far"));
        allowMobileData();
        await(() -> player.isPlaying());
        assertEquals(View.INVISIBLE, view(page, com.evlerio.R.id.audio__audio_player_view__audio_play_loading).getVisibility());
        assertTrue(new File(trackPath("ab-night-01", "c1")).length() > 44);
        assertEquals(100, page.mSeekerView.getSecondaryProgress());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNotEquals("00:00", text(view(page, com.evlerio.R.id.audio__audio_player_view__audio_current_position)));
        assertEquals("00:03", text(view(page, com.evlerio.R.id.audio__audio_player_view__audio_total_length)));

        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_play).performClick();
        await(() -> player.isPaused());
        assertEquals(0, player.getCurrentBook().getProgress().index);
        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_play).performClick();
        await(() -> player.isPlaying());

        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_next).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);
        assertEquals("Tickets", text(page.mTitleView));
        page.findViewById(com.evlerio.R.id.audio__audio_player_view__audio_prev).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 0);

        // Each chapter plays to its end and the next follows, up to the first paid one.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);
        assertEquals("Tickets", text(page.mTitleView));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> page.mAbkPurchaseController != null && page.mAbkPurchaseController.isAttached());
        assertEquals("The Sleeper Car", text(page.mTitleView));
        assertFalse(player.isPlaying());
        assertNotNull(find(content, "Buy this chapter to go on listening"));
    }

    static String trackPath(String bookId, String chapterId) {
        return TaskScheduler.getInstance().getStoragePrefix() + bookId + "/" + chapterId + ".wav";
    }

    static void deleteAll(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        file.delete();
    }

    AbkController play(String bookId) throws InterruptedException {
        AbkController page = open(bookId);
        allowMobileData();
        await(() -> player.isPlaying());
        return page;
    }

    View view(AbkController page, int id) {
        return page.findViewById(id);
    }

    @Test
    public void speedCyclesAndTheSleepTimerCountsDownAndPauses() throws Exception {
        AbkController page = play("ab-night-01");
        View speed = view(page, com.evlerio.R.id.audio__audio_player_view__audio_speed);
        float[] cycle = {1.25f, 1.5f, 2f, 0.75f, 1f};
        for (float each : cycle) {
            speed.performClick();
            assertEquals(each, player.getSpeed(), 0f);
        }
        assertNotNull(find(page.getContentView(), "Normal speed"));
        speed.performClick();
        assertNotNull(find(page.getContentView(), "Speed 1.25x"));

        View timer = view(page, com.evlerio.R.id.audio__audio_player_view__audio_timer);
        timer.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30 minutes");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, player.getMode());
        String left = text(view(page, com.evlerio.R.id.audio__audio_player_view__audio_timer_des));
        assertTrue(left, left.matches("30:00|29:5\\d"));
        // The panel opens with the running preset chosen; no timer clears it.
        timer.performClick();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(panel, "30 minutes").isSelected());
        click(panel, "No timer");
        assertEquals(-1, player.getSleepDeadline());
        assertEquals("Timer", text(view(page, com.evlerio.R.id.audio__audio_player_view__audio_timer_des)));

        timer.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "15 minutes");
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.MINUTES);
        assertTrue(player.isPaused());
    }

    @Test
    public void chapterMenuListsTheChaptersMarksThePlayingOneAndPlaysATappedOne() throws Exception {
        AbkController page = play("ab-night-01");
        view(page, com.evlerio.R.id.audio__audio_player_view__menu).performClick();
        assertNotNull(page.mAbkMenu);
        View menu = page.mAbkMenu.getContentView();
        assertTrue(menu.isShown());
        assertNotNull(find(menu, "4 chapters"));
        assertNotNull(find(menu, "Buy the whole book"));
        assertEquals(0xffff8400, ((TextView) find(menu, "The Station")).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) find(menu, "Tickets")).getCurrentTextColor());
        assertNotNull(find(menu, "Length 00:03"));

        ((View) find(menu, "Tickets").getParent().getParent()).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);
        assertEquals(0xffff8400, ((TextView) find(menu, "Tickets")).getCurrentTextColor());
        // The playing chapter's row pauses and resumes.
        ((View) find(menu, "Tickets").getParent().getParent()).performClick();
        await(() -> player.isPaused());
        ((View) find(menu, "Tickets").getParent().getParent()).performClick();
        await(() -> player.isPlaying());
        click(menu, "Close");
        assertFalse(menu.isShown());
    }

    @Test
    public void aPaidChapterShowsTheBannerAndThePurchaseCardWhosePaymentStaysUnpaid() throws Exception {
        AbkController page = play("ab-night-01");
        assertEquals(View.VISIBLE, page.mPurchaseContainer.getVisibility());
        assertNotNull(find(page.getContentView(), "The first 2 chapters are free"));

        player.playQueue(new PlaylistBuilder().setBook(player.getCurrentBook()).setIndex(2).build());
        await(() -> page.mAbkPurchaseController != null && page.mAbkPurchaseController.isAttached());
        View card = page.mAbkPurchaseController.getContentView();
        assertNotNull(find(card, "\"The Sleeper Car\" costs 20 cents."));
        assertFalse(player.isPlaying());
        View autopay = find(card, "Buy the next chapters by themselves");
        assertTrue(autopay.isSelected());
        autopay.performClick();
        assertFalse(autopay.isSelected());
        assertFalse(page.mAutoPayNextTime);

        // Buying asks for the account: the sign-in service has one.
        MiAccountManager.get(DkApp.get()).signIn("listener-" + UUID.randomUUID());
        click(card, "Buy this chapter");
        await(() -> context.queryFeature(com.evlerio.reader.ui.PageStack.class).getTopPage() instanceof AutoPayStorePage);
        AutoPayStorePage pay = (AutoPayStorePage) context.queryFeature(com.evlerio.reader.ui.PageStack.class).getTopPage();
        String url = pay.getCurrentUrl();
        assertTrue(url, url.contains("/audio/pay?book_id=ab-night-01&chapter_id=c3"));
        // The page's request, as the web view sends it for the account: the payment answers unpaid.
        java.net.HttpURLConnection request = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        request.setRequestProperty("Authorization", AccountManager.get().getAccount().getAuthToken());
        String body = new String(request.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(body, body.contains("Payment unpaid"));
        pay.requestDetach();
        page.showAbkPurchaseDialog(player.getCurrentBook(), 2);
        await(() -> find(page.mAbkPurchaseController.getContentView(), "Your payment for \"The Sleeper Car\" was not completed (unpaid).") != null);
    }

    @Test
    public void aBoughtChapterClosesItsCardAndPlays() throws Exception {
        String name = login();
        AbkController page = play("ab-night-01");
        player.playQueue(new PlaylistBuilder().setBook(player.getCurrentBook()).setIndex(3).build());
        await(() -> page.mAbkPurchaseController != null && page.mAbkPurchaseController.isAttached());
        standin.AudioService.setPurchased(name, "ab-night-01", "c4");
        com.evlerio.reader.domain.cloud.DkUserPurchasedFictionsManager.get().updateBook("ab-night-01");
        await(() -> !page.mAbkPurchaseController.isAttached() && player.isPlaying() && player.getQueueIndex() == 3);
        assertEquals("Dawn", text(page.mTitleView));
    }

    @Test
    public void aBookHeardFromTheStoreGoesOnTheShelf() throws Exception {
        AbkController page = AbkController.createAudioPage(context, "ab-birds-02", null);
        reader.pushPage(page);
        allowMobileData();
        await(() -> player.isPlaying());
        assertTrue(player.getCurrentBook().isTemporary());
        View add = view(page, com.evlerio.R.id.audio__audio_player_view__add_bookshelf);
        assertEquals("Add to shelf", text(add));
        add.performClick();
        await(() -> "On shelf".equals(text(add)));
        assertNotNull(BookshelfManager.get().findBook("ab-birds-02"));
        assertFalse(player.getCurrentBook().isTemporary());
    }

    @Test
    public void theNotificationShowsTheBookAndItsButtonsAndMediaButtonsActOnThePlayer() throws Exception {
        play("ab-night-01");
        android.app.Application app = com.evlerio.reader.DkApp.get();
        android.content.ServiceConnection connection = org.robolectric.Shadows.shadowOf(app).getBoundServiceConnections().get(0);
        // The system's part: it creates the bound service and hands its binder to the connection.
        AbkNotificationService service = Robolectric.buildService(AbkNotificationService.class).create().get();
        connection.onServiceConnected(new android.content.ComponentName(app, AbkNotificationService.class),
                service.onBind(new android.content.Intent(app, AbkNotificationService.class)));
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = org.robolectric.Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(notification);
        View shown = notification.contentView.apply(app, new android.widget.FrameLayout(app));
        assertNotNull(find(shown, "\u201cNight Train Stories\u201d"));
        assertEquals(View.VISIBLE, shown.findViewById(com.evlerio.R.id.reading__abk_notification_view__pause).getVisibility());

        service.onStartCommand(new android.content.Intent("com.evlerio.reader.domain.abk.PAUSE"), 0, 1);
        await(() -> player.isPaused());
        shown = org.robolectric.Shadows.shadowOf(manager).getAllNotifications().get(0).contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals(View.VISIBLE, shown.findViewById(com.evlerio.R.id.reading__abk_notification_view__resume).getVisibility());
        service.onStartCommand(new android.content.Intent("com.evlerio.reader.domain.abk.RESUME"), 0, 2);
        await(() -> player.isPlaying());
        service.onStartCommand(new android.content.Intent("com.evlerio.reader.domain.abk.NEXT"), 0, 3);
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);

        // A headset's pause reaches the player through the media session's callback, as the system delivers it.
        android.support.v4.media.session.MediaSessionCompat.Callback session = org.robolectric.util.ReflectionHelpers.getField(
                AbkController.sAudioController.mMediaSessionManager, "sessionCallback");
        session.onPause();
        await(() -> player.isPaused());
    }

    @Test
    public void aStopBeforeTheNotificationServiceConnectsUnbindsIt() throws Exception {
        play("ab-night-01");
        android.app.Application app = com.evlerio.reader.DkApp.get();
        assertEquals(1, org.robolectric.Shadows.shadowOf(app).getBoundServiceConnections().size());
        player.requestStop();
        ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void leavingThePageWhilePlayingShowsTheFloatingPlayerWhichReopensTheBook() throws Exception {
        AbkController page = play("ab-night-01");
        activity.onBackPressed();
        assertFalse(page.isAttached());
        assertTrue(player.isPlaying());
        AudioFloatView floating = AbkController.sAbkDialog;
        assertNotNull(floating);
        assertTrue(floating.isShown());
        assertTrue(floating.isPlaying());
        floating.icon.performClick();
        assertFalse(floating.isShown());
        assertTrue(AbkController.sAudioController.isAttached());
        await(() -> player.isPlaying());
    }

    @Test
    public void theListeningPlaceComesBackWhenTheBookIsPlayedAgain() throws Exception {
        AbkController page = play("ab-night-01");
        view(page, com.evlerio.R.id.audio__audio_player_view__audio_next).performClick();
        await(() -> player.isPlaying() && player.getQueueIndex() == 1);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        view(page, com.evlerio.R.id.audio__audio_player_view__audio_play).performClick();
        await(() -> player.isPaused());
        Book book = player.getCurrentBook();
        assertEquals(1, book.getProgress().index);
        assertEquals(20, book.getProgress().seconds);
        player.requestReset();
        await(() -> player.getCurrentBook() == null);
        player.playBook(book);
        await(() -> player.isPlaying());
        assertEquals(1, player.getQueueIndex());
        assertEquals(20000, player.getCurrentPosition());
    }

    @Test
    public void buyingTheWholeBookStartsAtTheFirstPaidChapterNotYetBought() throws Exception {
        AbkController page = play("ab-night-01");
        view(page, com.evlerio.R.id.audio__audio_player_view__menu).performClick();
        ((View) find(page.mAbkMenu.getContentView(), "Buy the whole book").getParent()).performClick();
        await(() -> page.mAbkPurchaseController != null && page.mAbkPurchaseController.isAttached());
        assertEquals(2, page.mAbkPurchaseController.getChapterIndex());
    }

    @Test
    public void aPlaceSavedOnAnotherDeviceMovesTheBookAndThePageSaysSo() throws Exception {
        login();
        // The other device saved its place: the third second of the second chapter.
        java.net.HttpURLConnection save = (java.net.HttpURLConnection) new java.net.URL(ServiceUrls.get().getBaseUrl() + "/audio/progress").openConnection();
        save.setRequestMethod("POST");
        save.setDoOutput(true);
        save.setRequestProperty("Authorization", AccountManager.get().getAccount().getAuthToken());
        save.getOutputStream().write("book_id=ab-night-01&index=1&seconds=3&chapter_id=c2&percent=30".getBytes("UTF-8"));
        assertEquals(200, save.getResponseCode());

        play("ab-night-01");
        assertEquals(1, player.getQueueIndex());
        assertEquals(3000, player.getCurrentPosition());
        await(() -> "Going on from where you stopped".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChapterWithoutItsRecordingSaysSoAndDoesNotPlay() throws Exception {
        AbkController page = play("ab-birds-02");
        player.playQueue(new PlaylistBuilder().setBook(player.getCurrentBook()).setIndex(3).build());
        await(() -> "This chapter's audio can't be had".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(player.isPlaying());
        assertTrue(page.mAbkPurchaseController == null);
    }
}
