package com.evlerio.reader.ui.personal;

import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.ValueSetter;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.UmengManager;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.general.ReaderPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * The account summary at the top of the personal centre: the account's name with its sign-in or
 * profile buttons, over a header background that collapses as the page scrolls under the
 * collapsed header bar; its counters are fetched by sessions that it holds while they are open,
 * and fetched again when the account changes. The first time the coupon row shows in full, a guide
 * over the centre points at it.
 */
public abstract class AccountSummaryController extends ReaderPage implements AccountListener {
    final Collection<WebSession> sessions = new ArrayList<>();
    final LinearScrollView scrollView;
    final LinearLayout column;
    final View headerView;
    final View anchorView;
    PageStack pageStack = null;
    final TextView couponView;
    final int collapsedHeight;
    int headerVisibleHeight = Integer.MAX_VALUE;
    private final TextView mAccountNameView;
    private final TextView mLoginView;
    private final TextView mGuestLoginView;
    private final TextView mProfileView;
    private final ScrollStateListener mScrollListener;

    protected AccountSummaryController(ViewContext context) {
        super(context);
        collapsedHeight = ViewUtils.dip2px(context, 48);
        scrollView = new LinearScrollView(context);
        scrollView.setBackgroundColor(0xffffffff);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column scrolls under the collapsed header bar, which it does not draw over.
        ClipFrameLayout clipFrame = new ClipFrameLayout(this, context);
        clipFrame.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(clipFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip2px(context, 16);
        header.setPadding(padding, collapsedHeight + padding, padding, padding);
        header.setBackground(new ClipProgressDrawable(this, new ClipDrawable(new ColorDrawable(0xff1b314a), Gravity.TOP, ClipDrawable.VERTICAL)));
        headerView = header;
        mAccountNameView = headerText(header);
        LinearLayout buttons = new LinearLayout(context);
        header.addView(buttons);
        mLoginView = headerButton(buttons, R.string.personal__account_summary_view__login, new MiAccountClickListener(this));
        mGuestLoginView = headerButton(buttons, R.string.personal__account_summary_view__guest_login, new MiGuestClickListener(this));
        mProfileView = headerButton(buttons, R.string.personal__account_summary_view__profile, new ProfileClickListener(this));
        column.addView(header);
        couponView = menuItem(R.string.personal__account_summary_view__my_coupon, new CouponClickListener(this));
        anchorView = couponView;
        mScrollListener = new ScrollStateListener(this, header);
        scrollView.setOnScrollListener(mScrollListener);
        FrameLayout root = new FrameLayout(context);
        root.addView(scrollView);
        View headerBar = new View(context);
        headerBar.setBackgroundColor(0xff1b314a);
        root.addView(headerBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight));
        setContentView(root);
    }

    private TextView headerText(LinearLayout header) {
        TextView text = new TextView(getContext());
        text.setTextColor(0xffffffff);
        text.setTextSize(18);
        header.addView(text);
        return text;
    }

    private TextView headerButton(LinearLayout buttons, int label, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextColor(0xffffffff);
        button.setBackgroundColor(0xfff35d02);
        int padding = ViewUtils.dip2px(getContext(), 8);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        params.topMargin = padding;
        buttons.addView(button, params);
        button.setOnClickListener(listener);
        return button;
    }

    /** A row of the page's menu with its label; a click on it runs the listener. */
    final TextView menuItem(int label, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTextColor(0xff000000);
        item.setTextSize(16);
        int padding = ViewUtils.dip2px(getContext(), 12);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        column.addView(item);
        return item;
    }

    /** Logs the click on the item of the given name. */
    void reportClick(String name) {
        UmengManager.get().onEvent("V2_PERSONAL_ITEM_CLICK", name);
    }

    /** Shows the page the callable builds; its own pages ask for what account they need. */
    void openPage(boolean refresh, Callable callable) {
        try {
            getContext().queryFeature(ReaderFeature.class).pushPageSmoothly((com.evlerio.core.app.Controller) callable.call(), null);
        } catch (Exception e) {
            return;
        }
        if (refresh) {
            refresh();
        }
    }

    /** A login is coming: what the sessions fetch for the old account is no longer wanted. */
    void prepareLogin() {
        for (WebSession session : new ArrayList<>(sessions)) {
            session.close();
        }
    }

    /** Shows the account and fetches its counters again. */
    void refresh() {
        boolean loggedIn = AccountManager.get().isLoggedIn();
        // A guest can still log in with a Xiaomi account, which then goes before it.
        boolean guest = AccountManager.get().getAccountType() == AccountType.XIAOMI_GUEST;
        mAccountNameView.setText(loggedIn || guest ? AccountManager.get().getAccount().getProfile().getNickName()
                : getString(R.string.personal__account_summary_view__not_logged_in));
        mLoginView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mGuestLoginView.setVisibility(loggedIn || guest ? View.GONE : View.VISIBLE);
        mProfileView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        prepareLogin();
        new CouponCountSession(this).open();
        onRefresh();
    }

    protected void onRefresh() {
    }

    /** The coupon row (the anchor) shows in full with no page over the centre: the status bar follows the header. */
    void onAnchorFullyVisible(Rect bounds) {
        getContext().queryFeature(ReaderFeature.class).updateSystemUi(false);
        if (!PersonalPrefs.get().isCouponGuideShown()) {
            PersonalPrefs.get().setCouponGuideShown(true);
            showGuide(bounds);
        }
    }

    /** A page over the centre that shows the anchor where it is, with two marks above it; a tap closes it. */
    private void showGuide(Rect bounds) {
        Controller guide = new Controller(getContext());
        int size = ViewUtils.dip2px(getContext(), 24);
        // The bounds are the window's; the guide fills the page stack.
        int[] origin = new int[2];
        pageStack.getContentView().getLocationInWindow(origin);
        Rect contentBounds = new Rect(bounds);
        contentBounds.offset(-origin[0], -origin[1]);
        HeaderLayout layout = new HeaderLayout(this, getContext(), new WhiteBackgroundView(this, getContext()), contentBounds,
                guideMark(0xfff35d02), guideMark(0xffffffff));
        layout.addView(layout.contentView);
        layout.addView(layout.firstIcon, new FrameLayout.LayoutParams(size, size));
        layout.addView(layout.secondIcon, new FrameLayout.LayoutParams(size, size));
        layout.setBackgroundColor(0x99000000);
        layout.setOnClickListener(new DetachClickListener(this, guide));
        guide.setContentView(layout);
        getContext().queryFeature(ReaderFeature.class).pushPage(guide);
    }

    private ImageView guideMark(int color) {
        ImageView mark = new ImageView(getContext());
        mark.setImageDrawable(new ColorDrawable(color));
        return mark;
    }

    @Override
    public void chooseStatusBarStyle(ValueSetter<Boolean> setter) {
        // The dark header wants light icons until it collapsed.
        setter.setValue(mScrollListener.collapsed);
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        AccountManager.get().addAccountListener(this);
    }

    @Override
    protected void onDetachFromStub() {
        AccountManager.get().removeAccountListener(this);
        prepareLogin();
        super.onDetachFromStub();
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        // The page stack holds the home, so it is registered after the centre was made.
        pageStack = getContext().queryFeature(PageStack.class);
        refresh();
        ViewUtils.runAfterLayout(scrollView, new VisibilityCheckTask(this));
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        scrollView.post(new RefreshTask(this));
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        scrollView.post(new RefreshTask(this));
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
        scrollView.post(new RefreshTask(this));
    }
}
