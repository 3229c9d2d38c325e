package com.evlerio.reader.domain.bookshelf;

import android.app.Activity;
import android.content.Context;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.general.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The daily sign-in of the signed-in account: signs in for today, keeps the week's record and the
 * sign-in event, draws the week's lottery, and keeps the rewards last won for the pages to show.
 */
public class BookshelfManager3 {
    private static BookshelfManager3 sInstance = null;
    final Context context;
    final AccountManager services;
    final PersonalPrefs accountChecker;
    SignInStatus pendingStatus = null;
    SignInReloginSession signInRelogin = null;
    LotteryReloginSession lotteryRelogin = null;
    private ProgressDialog mProgress = null;
    private final List<String> mRewards = new ArrayList<>();
    private boolean mDrawn = false;
    private boolean mFailed = false;
    private Runnable mDrawnAction = null;
    private final CopyOnWriteArrayList<Runnable> mListeners = new CopyOnWriteArrayList<>();

    private BookshelfManager3(Context context) {
        this.context = context;
        services = AccountManager.get();
        accountChecker = PersonalPrefs.get();
    }

    public static void start(Context context) {
        sInstance = new BookshelfManager3(context.getApplicationContext());
    }

    public static BookshelfManager3 get() {
        return sInstance;
    }

    /** The sign-in event of the shelf's pull-down, or null. */
    public SignInStatus getSignInStatus() {
        return pendingStatus;
    }

    /**
     * The coins that signing in on the day earns: 5 for each day of the streak it makes, up to day
     * 7; day 7 after a full week earns the lottery draw instead (0 coins).
     */
    public int getCoinCount(boolean[] signed, int day) {
        int streak = 1;
        for (int i = day - 2; i >= 0 && signed[i]; i--) {
            streak++;
        }
        return day == 7 && streak == 7 ? 0 : streak * 5;
    }

    public List<String> getRewards() {
        return new ArrayList<>(mRewards);
    }

    public boolean isLotteryDrawn() {
        return mDrawn;
    }

    public boolean isSignInFailed() {
        return mFailed;
    }

    /** Signs in for today and loads the sign-in event. */
    public void signIn() {
        showProgress();
        new SignInSession(this, SignInServiceConfig.DEFAULT, false).open();
    }

    /** Takes the record of a sign-in that a store page did, or signs in here when it gives none. */
    public void signIn(DkSignInInfo info) {
        if (info == null) {
            showProgress();
            new SignInWebSession(this, SignInServiceConfig.DEFAULT).open();
            return;
        }
        info.mLottery = resolveLottery(info.mSignStatus, info.mToday, info.mLottery);
        updateSignIn(info.mSignStatus, info.mToday, info.mLottery);
        updateSignInWithReward(info.mSignStatus, info.mToday, info.mReward, info.mLottery, false, false);
    }

    /** Queries the week's record again. */
    public void refresh() {
        if (services.isLoggedIn() && signInRelogin == null) {
            services.queryAccount(new SignInAccountListener(this));
        }
    }

    /** Draws the week's lottery, when it is due. */
    public void drawLottery() {
        if (lotteryRelogin == null) {
            showProgress();
            services.queryAccount(new LotteryAccountListener(this));
        }
    }

    /** Draws the week's lottery; the action runs once the draw gave its result. */
    public void drawLottery(Runnable drawnAction) {
        mDrawnAction = drawnAction;
        drawLottery();
    }

    /** A resign happened elsewhere: the record is queried again, with the rewards it gave. */
    public void updateItems(List<String> rewards) {
        mRewards.clear();
        if (rewards != null) {
            mRewards.addAll(rewards);
        }
        refresh();
    }

    public void clearSignInState() {
        PersonalPrefs.get().setSignInRecords(new boolean[7], 1);
        PersonalPrefs.get().setLottery(false);
        pendingStatus = null;
        mRewards.clear();
    }

    /** A lottery is due only on day 7 of a week signed every day, and only when the server offers it. */
    boolean resolveLottery(boolean[] signStatus, int today, boolean lottery) {
        if (!lottery || today != 7) {
            return false;
        }
        for (boolean signed : signStatus) {
            if (!signed) {
                return false;
            }
        }
        return true;
    }

    void updateSignIn(boolean[] signStatus, int today, boolean lottery) {
        mFailed = false;
        PersonalPrefs.get().setSignInRecords(signStatus, today);
        PersonalPrefs.get().setLottery(lottery);
        notifyListeners();
    }

    void updateSignInWithReward(boolean[] signStatus, int today, List<String> reward, boolean lottery, boolean drawn,
                                boolean resigned) {
        dismissProgress();
        mRewards.clear();
        if (reward != null) {
            mRewards.addAll(reward);
        }
        mDrawn = drawn;
        PersonalPrefs.get().setLottery(lottery);
    }

    /** The lottery's session ended: the action given with the draw runs. */
    void onLotteryClosed() {
        Runnable action = mDrawnAction;
        mDrawnAction = null;
        TaskRunner.run(action);
    }

    void onSignInFailed(boolean reload) {
        mFailed = true;
        if (reload) {
            pendingStatus = null;
        }
    }

    void finishSignIn(boolean reload) {
        dismissProgress();
        notifyListeners();
        if (reload) {
            refresh();
        }
    }

    private void showProgress() {
        Activity top = DkApp.get().getTopActivity();
        if (top != null && mProgress == null) {
            mProgress = ProgressDialog.show(top, "", "", true);
        }
    }

    void dismissProgress() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    /** Runs when a refresh or a sign-in brought a new sign-in state. */
    public void addStatusListener(Runnable listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeStatusListener(Runnable listener) {
        mListeners.remove(listener);
    }

    /** Signs the account in for today and loads the sign-in event; done hears the service's answer (null when it could not be reached). */
    public void signIn(com.evlerio.core.sys.ResultCallback<WebResult<DkSignInInfo>> done) {
        new SignInSession(this, SignInServiceConfig.DEFAULT, false, done).open();
    }

    void notifyListeners() {
        for (Runnable listener : mListeners) {
            TaskRunner.run(listener);
        }
    }
}
