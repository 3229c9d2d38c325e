package com.evlerio.reader.ui.bookshelf;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.statistics.Statistics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The sign-in panel: the sign-in week, the account's sign-in days, points and total coins, a
 * resign of the missed days (paid, with a choice of payment method) and the payment pages. Opened
 * to sign in, it signs in for today first and shows the result.
 */
public class SignInStatusController extends Controller {
    final ReaderFeature pageNavigator;
    final SignInPresenter signInPresenter = new SignInPresenter();
    final ScrollWatcher scrollWatcher = new ScrollWatcher();
    final AdWallController adWallController = new AdWallController();
    final Collection<WebSession> runningSessions = new ArrayList<>();
    final TextView signInDaysView;
    final TextView pointCountView;
    final TextView totalCountView;
    final View floatingView;
    final View containerView;
    int visibleHeight = 0;
    private final boolean signInOnOpen;
    private final LinearLayout weekView;
    private final TextView resignView;

    public SignInStatusController(ViewContext context, boolean signIn) {
        super(context);
        signInOnOpen = signIn;
        pageNavigator = context.queryFeature(ReaderFeature.class);
        LinearScrollView scroll = new LinearScrollView(context);
        scroll.setOnScrollListener(new ScrollStateListener(this));
        scroll.setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip2px(context, 12);
        content.setPadding(padding, padding, padding, padding);
        weekView = new LinearLayout(context);
        content.addView(weekView);
        LinearLayout counters = new LinearLayout(context);
        signInDaysView = counter(counters, R.string.bookshelf__sign_in_status_view__days);
        pointCountView = counter(counters, R.string.bookshelf__sign_in_status_view__points);
        totalCountView = counter(counters, R.string.bookshelf__sign_in_status_view__total);
        content.addView(counters);
        resignView = BookshelfController.headerButton(content, R.string.bookshelf__sign_in_status_view__resign, R.id.bookshelf__sign_in_status_view__resign);
        resignView.setOnClickListener(new ResignClickListener(this));
        LinearLayout links = new LinearLayout(context);
        BookshelfController.headerButton(links, R.string.bookshelf__sign_in_status_view__agreement, R.id.bookshelf__sign_in_status_view__agreement)
                .setOnClickListener(new PaymentAgreementClickListener(this));
        BookshelfController.headerButton(links, R.string.bookshelf__sign_in_status_view__help, R.id.bookshelf__sign_in_status_view__help)
                .setOnClickListener(new PaymentHelpClickListener(this));
        BookshelfController.headerButton(links, R.string.bookshelf__sign_in_status_view__rules, R.id.bookshelf__sign_in_status_view__rules)
                .setOnClickListener(new PaymentRulesClickListener(this));
        content.addView(links);
        floatingView = links;
        scroll.addView(content);
        containerView = scroll;
        setContentView(scroll);
    }

    public SignInStatusController(ViewContext context) {
        this(context, false);
    }

    private TextView counter(LinearLayout row, int labelId) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView value = new TextView(getContext());
        value.setTextSize(20);
        value.setText("0");
        cell.addView(value);
        TextView label = new TextView(getContext());
        label.setText(labelId);
        cell.addView(label);
        row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return value;
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            if (signInOnOpen) {
                BookshelfManager3.get().signIn(new SignInDoneCallback(this));
            } else {
                signInPresenter.refresh();
            }
        }
    }

    @Override
    protected void onDetachFromStub() {
        super.onDetachFromStub();
        for (WebSession session : new ArrayList<>(runningSessions)) {
            session.close();
        }
    }

    /** Shows the sign-in week as it is kept, and fetches the counters again. */
    void showState() {
        boolean[] days = PersonalPrefs.get().getSignInRecords();
        int today = PersonalPrefs.get().getSignInDay();
        weekView.removeAllViews();
        for (int i = 0; i < days.length; i++) {
            TextView day = new TextView(getContext());
            day.setText(String.valueOf(i + 1));
            day.setGravity(Gravity.CENTER);
            day.setTextColor(days[i] ? Color.WHITE : Color.rgb(51, 51, 51));
            day.setBackgroundColor(days[i] ? Color.rgb(240, 130, 24) : i + 1 == today ? Color.rgb(255, 228, 196) : Color.TRANSPARENT);
            weekView.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        resignView.setVisibility(getMissedDays() > 0 ? View.VISIBLE : View.GONE);
        new SignInDaysSession(this).open();
        new SignInPointsSession(this).open();
        new SignInTotalSession(this).open();
    }

    /** The days of this week before today that were not signed in. */
    int getMissedDays() {
        boolean[] days = PersonalPrefs.get().getSignInRecords();
        int missed = 0;
        for (int i = 0; i < PersonalPrefs.get().getSignInDay() - 1 && i < days.length; i++) {
            missed += days[i] ? 0 : 1;
        }
        return missed;
    }

    /** Today's sign-in answered: the result dialog says how it went. */
    void showSignInResult(WebResult<DkSignInInfo> result) {
        showState();
        SignInResultDialog dialog = new SignInResultDialog(this, getContext());
        if (result != null && result.code == 0) {
            dialog.setTitleText(getString(R.string.bookshelf__sign_in_status_view__signed_title), Color.rgb(51, 51, 51));
            for (String reward : result.value.mReward) {
                dialog.addSecondLine(reward, Color.rgb(240, 130, 24));
            }
            int day = result.value.mToday;
            dialog.setThirdLine(getContext().getString(R.string.bookshelf__sign_in_status_view__reward,
                    BookshelfManager3.get().getCoinCount(result.value.mSignStatus, day)), Color.GRAY);
            dialog.setOkButton(getString(R.string.bookshelf__sign_in_result_view__ok), new DismissThenRefreshListener(this, dialog));
        } else {
            dialog.setTitleText(getString(R.string.bookshelf__sign_in_status_view__failed), Color.rgb(226, 60, 48));
            dialog.setThirdLine(result == null || TextUtils.isEmpty(result.message) ? "" : result.message, Color.GRAY);
            dialog.setOkButton(getString(R.string.bookshelf__sign_in_status_view__rules), new DismissThenShowListener(this, dialog));
        }
        pageNavigator.showPopup(dialog);
    }

    /** Draws the week's lottery; the result dialog shows what it gave. */
    void drawLottery() {
        BookshelfManager3.get().drawLottery(new LotteryDrawnRunnable(this));
    }

    /** The lottery was drawn, or was not due: the result dialog says so. */
    void showLotteryResult() {
        showState();
        SignInResultDialog dialog = new SignInResultDialog(this, getContext());
        if (BookshelfManager3.get().isLotteryDrawn()) {
            dialog.setTitleText(getString(R.string.bookshelf__sign_in_status_view__lottery_title), Color.rgb(51, 51, 51));
            for (String reward : BookshelfManager3.get().getRewards()) {
                dialog.addSecondLine(reward, Color.rgb(240, 130, 24));
            }
            dialog.setOkButton(getString(R.string.bookshelf__sign_in_status_view__help), new DismissThenShowBListener(this, dialog));
        } else if (getMissedDays() > 0) {
            dialog.setTitleText(getString(R.string.bookshelf__sign_in_status_view__lottery_missed), Color.rgb(226, 60, 48));
            dialog.setOkButton(getString(R.string.bookshelf__sign_in_status_view__resign), new DismissThenAdjustTenListener(this, dialog, getMissedDays()));
        } else {
            dialog.setTitleText(getString(R.string.bookshelf__sign_in_status_view__lottery_failed), Color.rgb(226, 60, 48));
            dialog.setOkButton(getString(R.string.bookshelf__sign_in_status_view__rules), new DismissThenShowAListener(this, dialog));
        }
        pageNavigator.showPopup(dialog);
    }

    /** Buys a resign of the missed days for the price in coins, with the chosen payment method. */
    void resign(int price) {
        String payment = DkSharedStorageManager.get().getString("paymentName");
        new ResignSession(this, price, TextUtils.isEmpty(payment) ? "WXPAY" : payment).open();
    }

    /** The resign's order was answered: unless paid, the result dialog offers to try again. */
    void showResignResult(WebResult<Integer> result, int price) {
        if (result != null && result.code == 0) {
            new ResignEventRunnable(this).run();
            signInPresenter.refresh();
            return;
        }
        SignInResultDialog dialog = new SignInResultDialog(this, getContext());
        dialog.setTitleText(result == null || TextUtils.isEmpty(result.message)
                ? getString(R.string.bookshelf__sign_in_status_view__failed) : result.message, Color.rgb(226, 60, 48));
        dialog.refreshPaymentMethod();
        dialog.setOkButton(getString(R.string.bookshelf__sign_in_status_view__resign), new DismissThenAdjustListener(this, dialog, price / 10));
        pageNavigator.showPopup(dialog);
    }

    /** Shows the payment method on the view, keeps it for the next payment, and lets a tap change it. */
    void updatePaymentMethod(View payView, String paymentName) {
        DkSharedStorageManager.get().putString("paymentName", paymentName);
        int label = "MIPAY".equals(paymentName) ? R.string.general__choose_payment_method_dialog__mipay
                : "ALIPAY_MOBILE".equals(paymentName) ? R.string.general__choose_payment_method_dialog__alipay
                : R.string.general__choose_payment_method_dialog__wxpay;
        if (payView instanceof TextView) {
            ((TextView) payView).setText(label);
        }
        payView.setVisibility(View.VISIBLE);
        payView.setOnClickListener(new ResignPaymentClickListener(this, paymentName, payView));
    }

    void refreshAdWall() {
        Statistics.get().onEvent("expose", "sign_in_panel", "92452_1053");
    }

    /** What the result dialogs' buttons ask the panel for. */
    class SignInPresenter {
        void refresh() {
            showState();
        }

        void showDetails() {
            new PaymentRulesClickListener(SignInStatusController.this).onClick(null);
        }

        void showMore() {
            new PaymentHelpClickListener(SignInStatusController.this).onClick(null);
        }
    }

    /** The panel stopped scrolling: the ad wall under it is shown again. */
    class ScrollWatcher {
        void notifyScrollEnd() {
            TaskRunner.post(new AdWallRefreshRunnable(adWallController));
        }
    }

    class AdWallController {
        final SignInStatusController owner = SignInStatusController.this;
    }
}
