package com.evlerio.reader.ui.surfing;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.GestureHandler;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.bookshelf.BookshelfController;
import com.evlerio.reader.ui.general.web.StorePageController;
import com.evlerio.reader.ui.store.StoreBaseController;

import java.util.ArrayList;

/**
 * The Store tab: the web store and the banner, channel, feed and rank lists under a header of tabs
 * (a tap or a sideways swipe switches them); the header scrolls away with a list and snaps open or
 * shut when the list rests. A store book that is on the shelf is shown there; another opens its
 * page. On the first show the user chooses a reading tendency, which the lists follow; each time it
 * shows, a payment left unfinished (PAY_CONTINUE) is offered again.
 */
public class SurfingController extends Controller implements SurfingHost {
    final ReaderFeature readerFeature;
    final HeaderPane contentPane;
    final SurfingController touchHandler = this;
    final StorePageController storePageController;
    final BookshelfController bookshelf;
    final View overlayView;
    final View bottomView;
    final Controller[] tabs;
    private final FrameLayout rootView;
    private final TextView titleView;
    private final ArrayList<View> pushedViews = new ArrayList<>();
    private final int touchSlop;
    private GestureHandler gestureHandler = null;
    private int currentTab = -1;
    private float touchX = 0;
    private float touchY = 0;

    public SurfingController(ManagedContext context) {
        super(context);
        readerFeature = context.queryFeature(ReaderFeature.class);
        bookshelf = context.queryFeature(BookshelfController.class);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        HeaderScrollListener scrollListener = new HeaderScrollListener(this);
        storePageController = new WebStoreController(this, context);
        tabs = new Controller[] {storePageController, new BannerStoreController(this, context, scrollListener),
                new ChannelStoreController(this, context, scrollListener), new FeedStoreController(this, context, scrollListener),
                new RankStoreController(this, context, scrollListener)};
        contentPane = new HeaderPane(context);
        titleView = new TextView(context);
        titleView.setText(R.string.ui_frame__tab_store);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.rgb(51, 51, 51));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dip2px(context, 12);
        titleView.setPadding(padding, padding, padding, padding);
        contentPane.getHeaderView().addView(titleView, 0);
        String[] names = context.getResources().getStringArray(R.array.surfing__store_tabs);
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] instanceof StoreBaseController) {
                ((StoreBaseController) tabs[i]).setBookOpener(new StoreBookOpener(this));
            }
            TextView tab = button(names[i], new TabClickListener(this, i));
            // The selected tab stands out from the others.
            tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {Color.rgb(240, 130, 24), Color.DKGRAY}));
            contentPane.getPinnedView().addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        contentPane.getHeaderView().addOnLayoutChangeListener(new HeaderLayoutListener(this));
        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setBackgroundColor(Color.rgb(245, 245, 245));
        bottomBar.addView(button(context.getString(R.string.surfing__bottom_bar__top), new ScrollTopClickListener(this)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        bottomBar.addView(button(context.getString(R.string.surfing__bottom_bar__refresh), new RefreshClickListener(this)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        bottomView = bottomBar;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(contentPane.frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        column.addView(bottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = new TouchInterceptLayout(this, context);
        rootView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView overlay = new TextView(context);
        overlay.setText(R.string.surfing__overlay__loading);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setClickable(true);
        overlay.setVisibility(View.INVISIBLE);
        overlayView = overlay;
        rootView.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootView);
        context.registerFeature(this);
        selectTab(0);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = ViewUtils.dip2px(getContext(), 10);
        button.setPadding(0, padding, 0, padding);
        button.setTextColor(Color.rgb(240, 130, 24));
        button.setOnClickListener(listener);
        return button;
    }

    /** The lists start below the header; the web page too. */
    void applyHeaderHeight(int height) {
        for (Controller tab : tabs) {
            if (tab instanceof StoreBaseController) {
                ((StoreBaseController) tab).setTopOffset(height);
            } else {
                tab.getContentView().setPadding(0, height, 0, 0);
            }
        }
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime && !PersonalPrefs.get().isUserTendencyDone()) {
            new UserTendencyDialog(getContext(), new CallbackRunnable(this, new FinishChoiceRunnable(this), new ResumePaymentRunnable(this))).show();
        } else {
            resumePayment();
        }
    }

    /** A payment left unfinished is offered again: Continue opens its page. */
    void resumePayment() {
        String url = PersonalPrefs.get().getPreferences().getString("PAY_CONTINUE", "");
        if (!url.isEmpty()) {
            new PayContinueOperation(getContext()).start(new PayContinueListener(this, url));
        }
    }

    /** The reading tendency was chosen: the lists shown follow it. */
    void finishChoice() {
        for (Controller tab : tabs) {
            if (tab instanceof StoreBaseController && ((StoreBaseController) tab).isLoaded()) {
                ((StoreBaseController) tab).load();
            }
        }
    }

    /** Shows the overlay while the first runs, then hides it and runs the second. */
    void showThen(Runnable first, Runnable second) {
        overlayView.setVisibility(View.VISIBLE);
        if (first != null) {
            first.run();
        }
        TaskRunner.post(new HideRunnable(this, second));
    }

    void selectTab(int index) {
        if (index == currentTab || index < 0 || index >= tabs.length) {
            return;
        }
        if (currentTab >= 0) {
            removeSubController(tabs[currentTab]);
            contentPane.getTabView(currentTab).setSelected(false);
        }
        currentTab = index;
        contentPane.getContentView().removeAllViews();
        contentPane.getContentView().addView(tabs[index].getContentView());
        contentPane.getTabView(index).setSelected(true);
        contentPane.setHeaderOffset(0);
        addSubController(tabs[index]);
    }

    /** A list tab fetches its books the first time it shows; the web tab loads its page when it first shows. */
    void loadTab(int index) {
        if (tabs[index] instanceof StoreBaseController && !((StoreBaseController) tabs[index]).isLoaded()) {
            ((StoreBaseController) tabs[index]).load();
        }
    }

    int getCurrentTab() {
        return currentTab;
    }

    /** A book on the shelf is shown there; another opens its store page. */
    final void openStoreBook(String bookId) {
        BookshelfBook book = BookshelfManager.get().findBook(bookId);
        if (book != null && bookshelf != null) {
            readerFeature.navigate("reader://" + getString(R.string.ui_frame__tab_bookshelf), null, true, new BookshelfRunnable(this, book));
        } else {
            StorePageController page = StorePageController.createWebPage(getContext());
            page.loadUrl(ServiceUrls.get().getBookDetailUrl(bookId));
            TaskRunner.post(new ShowPopupRunnable(this, page));
        }
    }

    void showPopup(StorePageController page) {
        readerFeature.pushPageSmoothly(page, null);
    }

    // A sideways swipe over the tab pages switches to the next or the previous tab.
    boolean onInterceptTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - touchX);
        return gestureHandler == null && event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > 2 * Math.abs(event.getY() - touchY);
    }

    boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - touchX) > touchSlop) {
            int next = currentTab + (event.getX() < touchX ? 1 : -1);
            selectTab(next);
            loadTab(currentTab);
        }
        return true;
    }

    @Override
    public void pushView(View view, Runnable runnable) {
        pushView(view, true, runnable);
    }

    @Override
    public void pushView(View view, boolean animate, Runnable runnable) {
        rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pushedViews.add(view);
        if (animate) {
            ViewUtils.animateAlpha(view, 0.0f, 1.0f, 200, false, runnable);
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /** While a popup listens to the touches, swipes don't switch tabs. */
    @Override
    public void setGestureHandler(GestureHandler listener) {
        gestureHandler = listener;
    }

    @Override
    public void updateTitle(boolean enabled, String text) {
        titleView.setText(text);
        titleView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void popView(View view) {
        rootView.removeView(view);
        pushedViews.remove(view);
    }

    @Override
    public void dismissView(View view) {
        ViewUtils.animateAlpha(view, 1.0f, 0.0f, 200, true, new PopViewRunnable(this, view));
    }

    @Override
    public void showNavigation() {
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavigation() {
        bottomView.setVisibility(View.GONE);
    }

    @Override
    public void refreshPage() {
        if (tabs[currentTab] instanceof StoreBaseController) {
            ((StoreBaseController) tabs[currentTab]).load();
        } else {
            storePageController.refresh();
        }
    }

    @Override
    public void scrollToTop() {
        if (tabs[currentTab] instanceof StoreBaseController) {
            ((StoreBaseController) tabs[currentTab]).scrollToTop();
        }
        contentPane.setHeaderOffset(0);
    }

    @Override
    public void closePopups() {
        for (View view : new ArrayList<>(pushedViews)) {
            popView(view);
        }
    }
}
