package com.evlerio.reader.ui.surfing;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.bookshelf.BookshelfController;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.reader.ui.store.StoreBaseController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.ServiceServer;
import standin.StoreService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h320dp")
public class SurfingControllerTest {
    private DkMainActivity mActivity;
    private ManagedContext mContext;
    private SurfingController mStore;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
    }

    private void openStore() {
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mContext = ManagedContext.from(mActivity);
        mStore = mContext.queryFeature(SurfingController.class);
        assertTrue(mContext.queryFeature(ReaderFeature.class).navigate("reader://store", null, false, null));
        settle();
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> rows(int tab) {
        ViewGroup list = (ViewGroup) ((ViewGroup) mStore.tabs[tab].getContentView()).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private View storeView() {
        return mStore.getContentView();
    }

    @Test
    public void tendencyChoiceIsKeptAndTheListsFollowIt() {
        openStore();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserTendencyDialog && dialog.isShowing());
        View dialogView = dialog.getWindow().getDecorView();
        tap(dialogView, "Publications");
        tap(dialogView, "Comics");
        tap(dialogView, "Comics");
        tap(dialogView, "Start reading");
        assertFalse(dialog.isShowing());
        assertTrue(PersonalPrefs.get().isUserTendencyDone());
        assertEquals("{\"1\":1}", PersonalPrefs.get().getUserChannels());

        tap(storeView(), "Channels");
        assertEquals(List.of("Counting Stars - Ma Ke"), rows(2));
        tap(storeView(), "Ranking");
        assertEquals("1. Counting Stars - Ma Ke", rows(4).get(0));
        tap(storeView(), "Picks");
        List<String> titles = StoreService.titles();
        assertEquals(3, rows(1).size());
        assertTrue(rows(1).get(0).startsWith(titles.get(titles.size() - 1) + " - "));
        tap(storeView(), "Feed");
        assertEquals(titles.size(), rows(3).size());
        assertEquals("Counting Stars - Ma Ke", rows(3).get(0));
    }

    @Test
    public void backOutOfTheTendencyChoiceLeavesTheStoreUnfiltered() {
        openStore();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "Girls' fiction");
        dialog.onBackPressed();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(PersonalPrefs.get().isUserTendencyDone());
        assertEquals("", PersonalPrefs.get().getUserChannels());
        tap(storeView(), "Channels");
        assertEquals(StoreService.titles().size(), rows(2).size());
    }

    @Test
    public void aBookOnTheShelfIsShownThereAnotherOpensItsPage() {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        BookshelfManager.get().addBook("b-stars-03", "Counting Stars", "Ma Ke");
        openStore();
        PageStack stack = mContext.queryFeature(PageStack.class);
        tap(storeView(), "Ranking");
        tap(storeView(), "2. The Quiet Sea - Lin Wen");
        assertTrue(stack.getTopPage() instanceof StorePageController);
        stack.goHome(null);
        tap(storeView(), "1. Counting Stars - Ma Ke");
        assertTrue(mContext.queryFeature(BookshelfController.class).isActive());
        assertFalse(mStore.isActive());
    }

    @Test
    public void headerScrollsAwayWithTheListAndSnaps() {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        openStore();
        tap(storeView(), "Feed");
        LinearScrollView list = (LinearScrollView) ((StoreBaseController) mStore.tabs[3]).getScrollable();
        int header = mStore.contentPane.getHeaderView().getHeight();
        int pinned = mStore.contentPane.getPinnedView().getHeight();
        assertTrue(header > pinned && pinned > 0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.scrollTo(0, 10);
        assertEquals(-10, mStore.contentPane.getHeaderOffset());
        list.scrollTo(0, 150);
        assertEquals(pinned - header, mStore.contentPane.getHeaderOffset());
        list.scrollTo(0, 140);
        assertEquals(pinned - header + 10, mStore.contentPane.getHeaderOffset());
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 190, 0));
        settle();
        // Drawn back a little, less than the threshold, the header shuts again, leaving the tab strip.
        assertEquals(pinned - header, mStore.contentPane.getHeaderOffset());

        // Drawn back past the threshold, it opens.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.scrollTo(0, 110);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 230, 0));
        settle();
        assertEquals(0, mStore.contentPane.getHeaderOffset());
    }

    @Test
    public void anInterruptedPaymentIsOfferedAgainWhenTheStoreShows() {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        String url = ServiceUrls.get().getBookDetailUrl("b-sea-01");
        PersonalPrefs.get().getPreferences().edit().putString("PAY_CONTINUE", url).commit();
        openStore();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
        assertNull(PersonalPrefs.get().getPreferences().getString("PAY_CONTINUE", null));
        assertTrue(mContext.queryFeature(PageStack.class).getTopPage() instanceof StorePageController);

        // Dropped, it is forgotten and nothing opens.
        mContext.queryFeature(PageStack.class).goHome(null);
        PersonalPrefs.get().getPreferences().edit().putString("PAY_CONTINUE", url).commit();
        mStore.deactivate();
        mStore.activate();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Drop it");
        assertNull(PersonalPrefs.get().getPreferences().getString("PAY_CONTINUE", null));
        assertEquals(0, mContext.queryFeature(PageStack.class).getPageCount());
    }

    @Test
    public void aSidewaysSwipeSwitchesTabsButNotOverTheBottomBar() {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        openStore();
        ViewGroup root = (ViewGroup) storeView();
        swipe(root, 300, 10, 40);
        assertEquals(1, mStore.getCurrentTab());
        settle();
        assertEquals(3, rows(1).size());
        swipe(root, 10, 300, 40);
        assertEquals(0, mStore.getCurrentTab());
        float bottom = root.getHeight() - mStore.bottomView.getHeight() / 2f;
        swipe(root, 300, 10, bottom);
        assertEquals(0, mStore.getCurrentTab());
    }

    private static void swipe(ViewGroup root, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void aListThatFailsToLoadSaysWhyAndLoadsOnATap() throws Exception {
        PersonalPrefs.get().setUserGender(PersonalPrefs.UserGender.UNSPECIFIED.ordinal(), true);
        openStore();
        ServiceUrls.get().setServerHost("http://127.0.0.1:9");
        tap(storeView(), "Ranking");
        assertEquals(1, rows(4).size());
        assertFalse(((StoreBaseController) mStore.tabs[4]).isLoaded());
        ServiceUrls.get().setServerHost(ServiceServer.start());
        tap(storeView(), rows(4).get(0));
        assertEquals(StoreService.titles().size(), rows(4).size());
    }
}
