package com.evlerio.reader.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.async.callback.AsyncCallbacks;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.MiAccount;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.CloudChangeListener;
import com.evlerio.reader.domain.cloud.CloudManager;
import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.domain.cloud.StampCallback;
import com.evlerio.reader.domain.cloud.UserPrivilegeManager;
import com.evlerio.reader.domain.cloud.VersionStamp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The personal centre, the home's Personal tab: the account summary with the account's cash,
 * rewards, coupons and add-fund labels and the store's banners, over the menu whose items open
 * their pages. A page that needs a signed-in account asks for login first. It counts the wished
 * and the purchased books and shows the account's privileges, and is refreshed when they change.
 */
public class PersonalController extends AccountSummaryController implements CloudChangeListener, StampCallback {
    final ReaderFeature viewContext;
    final TextView addFundView;
    final TextView cashView;
    final TextView rewardView;
    final LinearLayout linksContainer;
    final TextView emptyView;
    final TextView countsView;
    final TextView privilegeView;
    int dividerY = 0;
    private final ArrayList<Runnable> mAfterActive = new ArrayList<>();

    public PersonalController(ViewContext context) {
        super(context);
        viewContext = context.queryFeature(ReaderFeature.class);
        // A tap on the account header shows the account anew.
        headerView.setOnClickListener(new HeaderClickListener(this));
        cashView = menuItem(R.string.personal__account_summary_view__my_cash, new CashClickListener(this));
        rewardView = menuItem(R.string.personal__account_summary_view__my_reward, new RewardClickListener(this));
        addFundView = menuItem(R.string.personal__account_summary_view__add_fund, new RechargeClickListener(this));
        countsView = menuItem(R.string.personal__personal_view__counts, null);
        countsView.setText("");
        privilegeView = menuItem(R.string.personal__personal_view__privilege, null);
        privilegeView.setVisibility(View.GONE);
        linksContainer = new LinearLayout(context);
        linksContainer.setOrientation(LinearLayout.HORIZONTAL);
        linksContainer.setVisibility(View.GONE);
        column.addView(linksContainer);
        emptyView = menuItem(R.string.personal__account_summary_view__no_banner, null);
        emptyView.setTextColor(0xff999999);
        column.addView(new DividerView(this, context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        menuItem(R.string.personal__personal_view__book_list, new BookListClickListener(this));
        menuItem(R.string.personal__personal_view__purchased, new PurchasedClickListener(this));
        menuItem(R.string.personal__personal_view__wish, new WishClickListener(this));
        menuItem(R.string.personal__personal_view__cart, new CartClickListener(this));
        menuItem(R.string.personal__personal_view__notes, new NotesClickListener(this));
        menuItem(R.string.personal__personal_view__reading_info, new ReadingInfoClickListener(this));
        menuItem(R.string.personal__personal_view__messages, new MessagesClickListener(this));
        menuItem(R.string.personal__personal_view__task, new TaskClickListener(this));
        menuItem(R.string.personal__personal_view__invite, new InviteClickListener(this));
        menuItem(R.string.personal__personal_view__feedback, new FeedbackClickListener(this));
    }

    @Override
    protected void onRefresh() {
        countsView.setText(getContext().getString(R.string.personal__personal_view__counts, CloudManager.getInstance().getFavCount(),
                DkUserPurchasedBooksManager.get().getPurchasedBooks().size()));
        JSONObject privilege = UserPrivilegeManager.get().getPrivilege();
        String level = privilege == null ? "" : privilege.optString("level");
        privilegeView.setVisibility(level.isEmpty() ? View.GONE : View.VISIBLE);
        if (!level.isEmpty()) {
            privilegeView.setText(getContext().getString(R.string.personal__personal_view__privilege, level));
            privilegeView.setOnClickListener(new PromptClickListener(this, UserPrivilegeManager.get().getPrivilegeStamp(), 0));
        }
        linksContainer.removeAllViews();
        new AddFundSessionTask(this).open();
        new CashSessionTask(this).open();
        new RewardSessionTask(this).open();
        new LinksSessionTask(this).open();
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        CloudManager.getInstance().addListener(this);
        DkUserPurchasedBooksManager.get().addListener(this);
        UserPrivilegeManager.get().addListener(this);
    }

    @Override
    protected void onDetachFromStub() {
        CloudManager.getInstance().removeListener(this);
        DkUserPurchasedBooksManager.get().removeListener(this);
        UserPrivilegeManager.get().removeListener(this);
        super.onDetachFromStub();
    }

    /** The favourite count or the purchased books changed: the centre is shown anew once the change is told. */
    @Override
    public void onChanged() {
        scrollView.post(new DelayedRefreshRunnable(this));
    }

    @Override
    public void onStamp(VersionStamp versionStamp) {
        scrollView.post(new DelayedRefreshRunnable(this));
    }

    @Override
    protected void onActive(boolean firstTime) {
        if (firstTime) {
            CloudManager.getInstance().refresh(AsyncCallbacks.DEFAULT);
            DkUserPurchasedBooksManager.get().refreshBooks(false, true);
        }
        super.onActive(firstTime);
        ArrayList<Runnable> runnables = new ArrayList<>(mAfterActive);
        mAfterActive.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    /** Runs at once while the centre is in front, else when it next comes to the front. */
    void runAfterActive(Runnable runnable) {
        if (isActive()) {
            runnable.run();
        } else {
            mAfterActive.add(runnable);
        }
    }

    /** The menu lays out all its items; none is folded away, so there is nothing to fold. */
    void collapseMenu() {
    }

    static void recordClick(PersonalController host, String name) {
        host.reportClick(name);
    }

    /** Shows the page the callable builds. */
    static void showPage(PersonalController host, boolean refresh, Callable callable) {
        host.openPage(refresh, callable);
    }

    /** Shows the page once the account that it needs signed in: a login is asked for first. */
    static void showLoggedInPage(PersonalController host, boolean refresh, Callable callable) {
        host.prepareLogin();
        AccountManager.get().queryAccount(MiAccount.class, new CallableAccountCallback(host, callable, refresh));
    }

    /** Shows the purchases page for the personal account (the signed-in one, else the device's). */
    static void showPurchasePage(PersonalController host, boolean refresh, Callable callable) {
        AccountManager.get().queryAccount(PersonalAccount.class, new CallableAccountCallback(host, callable, refresh));
    }

    static void showView(PersonalController host, Controller view, boolean refresh, Runnable onShown) {
        host.viewContext.pushPageSmoothly(view, onShown);
        if (refresh) {
            host.refresh();
        }
    }

    static void refreshView(PersonalController host, boolean force) {
        if (force || host.isActive()) {
            host.refresh();
        }
    }

    /** Shows the account in the header; a title or subtitle given replaces the account's name. */
    static void updateHeader(PersonalController host, String title, String subtitle) {
        host.refresh();
    }

    static void showMessages(PersonalController host, boolean smoothly) {
        if (smoothly) {
            host.viewContext.pushPageSmoothly(new MessageCenterPage(host.getContext()), null);
        } else {
            host.viewContext.pushPage(new MessageCenterPage(host.getContext()));
        }
    }

    /** Logs in the account that the sign-in service holds; a refusal is shown. */
    static void showLogin(PersonalController host, boolean smoothly) {
        host.prepareLogin();
        AccountManager.get().login(new LoginRefreshListener(host));
    }

    /** The prompt about a book's version: which book and the version it holds. */
    static String buildPrompt(PersonalController host, VersionStamp stamp, long bookId) {
        return bookId + ": " + stamp.first + "." + stamp.second + "." + stamp.third;
    }
}
