/*
 * A pull-down header for the bookshelf that shows a sign-in button and, when a valid SignInStatus
 * exists, an extra event row above a divider. updateSignInView reads the sign-in records, the
 * current day and the coin count, then switches between the single and double layouts. It also
 * picks the button label and its click listener, and ends by calling trackExposure. Exposure
 * statistics are sent only after setBookshelfView and setActive(true) have been called, and only
 * while the bookshelf viewport is at its top. registerAccountListener and
 * unregisterAccountListener add and remove one shared callback, so they are meant to be called in
 * pairs.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlerio.ReaderRes;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;
import com.evlerio.reader.domain.bookshelf.SignInStatus;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;
import com.evlerio.reader.ui.personal.ItemSource;
import com.evlerio.reader.ui.personal.ReadedBookSource;

public class BookshelfPullDownView extends FrameLayout {
    private final ReaderFeature readerFeature;
    private final AccountManager accountService;
    private final ItemSource personalPanel;
    private final View contentView;
    private final View signInView;
    private final TextView signInButton;
    private final View eventView;
    private final TextView eventTitle;
    private final TextView eventButton;
    private final View divider;
    /**
     * Stays null until setBookshelfView is called, and trackExposure sends nothing while it is
     * null.
     */
    private BookshelfItemsView bookshelfView;
    /**
     * Holds the last button label that was reported, so each label is sent as an exposure only
     * once until the label changes.
     */
    private String lastButtonText = "";
    private final String exposePos = "pos:1053_8-137120.1237_0-138192*cnt:0_0";
    private boolean active = false;
    /**
     * Holds the event last seen by trackExposure, so the same event object is not reported again
     * on later refreshes.
     */
    private SignInStatus lastExposedEvent = null;
    /**
     * Created once, so that register and unregister pass the same instance to AccountManager.
     */
    private final PullDownAccountCallback accountCallback = new PullDownAccountCallback(this);

    public BookshelfPullDownView(Context context) {
        this(context, null);
    }

    public BookshelfPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readerFeature = ManagedContext.from(getContext()).queryFeature(ReaderFeature.class);
        this.accountService = AccountManager.get();
        this.personalPanel = new ReadedBookSource();
        // The layout is inflated without attaching, then added by hand; the findViewById lookups
        // below depend on this addView having run first.
        this.contentView = LayoutInflater.from(getContext()).inflate(ReaderRes.layout.bookshelf__pull_down_view, this, false);
        addView(this.contentView);
        this.signInView = findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__sign_in);
        this.signInButton = (TextView) findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__sign_in_button);
        this.eventView = findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__event);
        this.eventTitle = (TextView) findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__event_title);
        this.eventButton = (TextView) findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__event_button);
        this.divider = findViewById(ReaderRes.id.bookshelf__bookshelf_pull_down_view__divider);
        // At this point active is false and bookshelfView is null, so the trackExposure call
        // inside logs nothing.
        updateSignInView();
    }

    public void setBookshelfView(BookshelfItemsView bookshelfView) {
        this.bookshelfView = bookshelfView;
    }

    /**
     * Returns true when the button offers an action that still needs doing (log in, sign in, or a
     * big-reward sign-in), and false when today is already signed.
     */
    public boolean updateSignInView() {
        boolean z;
        boolean[] isDaySignedIn = PersonalPrefs.get().getSignInRecords();
        int signDay = PersonalPrefs.get().getSignInDay();
        SignInStatus signIn = BookshelfManager3.get().getSignInStatus();
        if (signIn == null || !signIn.isValid()) {
            setSingleLineView();
        } else {
            setDoubleLineView(signIn);
        }
        int coinNumber = BookshelfManager3.get().getCoinCount(isDaySignedIn, signDay);
        if (!this.accountService.hasAccount(PersonalAccount.class)) {
            this.signInButton.setText(getResources().getString(ReaderRes.string.personal__account_summary_view__login));
            this.signInView.setOnClickListener(new PullDownLoginClickListener(this));
            z = true;
        } else if (isDaySignedIn[signDay - 1]) {
            if (signDay == 7 && PersonalPrefs.get().canDrawLottery()) {
                this.signInButton.setText(getResources().getString(ReaderRes.string.bookshelf__sign_in_view__sign_big_reward));
                this.signInView.setOnClickListener(new PullDownBigRewardClickListener(this));
                z = false;
            } else {
                this.signInButton.setText(getResources().getString(ReaderRes.string.bookshelf__sign_in_view__signed));
                this.signInView.setOnClickListener(new PullDownSignedClickListener(this));
                z = false;
            }
        } else if (signDay != 7 || coinNumber != 0) {
            this.signInButton.setText(getResources().getString(ReaderRes.string.bookshelf__sign_in_view__sign));
            this.signInView.setOnClickListener(new PullDownSignInClickListener(this));
            z = true;
        } else {
            this.signInButton.setText(getResources().getString(ReaderRes.string.bookshelf__sign_in_view__sign_big_reward));
            this.signInView.setOnClickListener(new PullDownBigRewardSignInClickListener(this));
            z = true;
        }
        trackExposure();
        return z;
    }

    private void setDoubleLineView(SignInStatus signIn) {
        // The tag holds the status now on screen, so a refresh with an equal status skips the
        // relabel and the layout change.
        if (!signIn.equals(this.eventView.getTag(ReaderRes.id.tag_bookshelf_event__data))) {
            this.eventView.setOnClickListener(new PullDownEventClickListener(this, signIn));
            this.eventView.setTag(ReaderRes.id.tag_bookshelf_event__data, signIn);
            this.eventTitle.setText(signIn.title);
            this.eventButton.setText(signIn.buttonText);
            this.eventView.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
            LayoutParams layoutParams = (LayoutParams) this.contentView.getLayoutParams();
            // The double layout is 116dp tall, against 67dp for the single layout.
            layoutParams.height = ViewUtils.dip2px(getContext(), 116.0f);
            this.contentView.setLayoutParams(layoutParams);
            this.contentView.setBackgroundResource(ReaderRes.drawable.bookshelf__bookshelf_pull_down_view__double_bg);
            invalidate();
        }
    }

    private void setSingleLineView() {
        // The tag is cleared every time, so that the next valid status never matches and the
        // double layout is applied again.
        this.eventView.setTag(ReaderRes.id.tag_bookshelf_event__data, null);
        // 8 is View.GONE, so the layout is rebuilt only when the event row is actually being
        // hidden.
        if (this.eventView.getVisibility() != 8) {
            this.eventView.setVisibility(8);
            this.divider.setVisibility(8);
            LayoutParams layoutParams = (LayoutParams) this.contentView.getLayoutParams();
            layoutParams.height = ViewUtils.dip2px(getContext(), 67.0f);
            this.contentView.setLayoutParams(layoutParams);
            this.contentView.setBackgroundResource(ReaderRes.drawable.bookshelf__bookshelf_pull_down_view__single_bg);
            invalidate();
        }
    }

    final void registerAccountListener() {
        AccountManager.get().addAccountListener(accountCallback);
    }

    final void unregisterAccountListener() {
        AccountManager.get().removeAccountListener(accountCallback);
    }

    public void trackExposure() {
        // 0 is View.VISIBLE; exposures are sent only while this view is visible and active and the
        // bookshelf viewport top is 0.
        if (getVisibility() == 0 && isActive() && this.bookshelfView != null && this.bookshelfView.getViewportBounds().top == 0) {
            // The auto-log view event is sent on every call that passes the guard, without the
            // dedup used below.
            AutoLogger.getInstance().logView(this);
            if (this.eventView.getVisibility() == 0) {
                SignInStatus signIn = (SignInStatus) this.eventView.getTag(ReaderRes.id.tag_bookshelf_event__data);
                if (!(signIn == null || signIn.equals(this.lastExposedEvent))) {
                    Statistics.get().onEvent("expose", "pos:1053_8-137120.1237_0-138192*cnt:0_0", "92452_1053");
                }
                // This is updated even when the tag is null, so an event that comes back after the
                // row was cleared is reported again.
                this.lastExposedEvent = signIn;
            }
            // The label goes through DkUtils.cht2chsText before it is compared, both with
            // lastButtonText and with the fixed labels in getStatPos.
            String buttonText = DkUtils.cht2chsText(this.signInButton.getText().toString());
            if (!buttonText.equals(this.lastButtonText)) {
                this.lastButtonText = buttonText;
                String position = getStatPos(buttonText);
                if (!TextUtils.isEmpty(position)) {
                    Statistics.get().onEvent("expose", position, "92452_1053");
                }
            }
        }
    }

    private String getStatPos(String buttonText) {
        // Maps one of four fixed labels to its statistics position and returns an empty string for
        // any other label; callers send nothing when the result is empty.
        String position = buttonText.equals("签到") ? "pos:1053_3-125495.1077_0-125496*cnt:0_0" : "";
        if (buttonText.equals("补签")) {
            position = "pos:1053_3-125495.1077_1-125955*cnt:0_0";
        }
        if (buttonText.equals("抽奖")) {
            position = "pos:1053_3-125495.1077_2-125956*cnt:0_0";
        }
        if (buttonText.equals("赚书币")) {
            return "pos:1053_3-125495.1077_3-125957*cnt:0_0";
        }
        return position;
    }

    public void trackClick() {
        Statistics.get().onPageEvent("shelf", PersonalPrefs.get().getUserType());
        // This uses the same mapping as the exposure, so the click and the exposure for a label
        // share one position.
        String position = getStatPos(DkUtils.cht2chsText(this.signInButton.getText().toString()));
        if (!TextUtils.isEmpty(position)) {
            Statistics.get().onEvent("click", position, "92452_1053");
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
