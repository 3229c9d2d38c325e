package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shelf's daily sign-in: the account's sign-in week (kept in PersonalPrefs) and the event that
 * the shelf's pull-down shows, fetched from the sign-in service.
 */
public class BookshelfManager3 {
    private static final BookshelfManager3 sInstance = new BookshelfManager3();
    SignInStatus pendingStatus = null;
    private final CopyOnWriteArrayList<Runnable> mListeners = new CopyOnWriteArrayList<>();

    public static BookshelfManager3 get() {
        return sInstance;
    }

    // for K
    /** The event row the shelf shows, or null. */
    public SignInStatus getSignInStatus() {
        return pendingStatus;
    }

    /** The coins that signing in on the day (1 to 7) gives; day 7 gives the lottery instead of coins. */
    public int getCoinCount(boolean[] records, int day) {
        return day >= 1 && day < 7 && !records[day - 1] ? day * 10 : 0;
    }

    /** Runs when a refresh or a sign-in brought a new sign-in state. */
    public void addStatusListener(Runnable listener) {
        mListeners.addIfAbsent(listener);
    }

    /** Fetches the sign-in week and the event again. */
    public void refresh() {
        new SignInStateSession(false, null).open();
    }

    public void updateItems(List<?> items) {
        refresh();
    }

    /** Signs the account in for today; done hears the service's answer (null when it could not be reached). */
    public void signIn(com.evlerio.core.sys.ResultCallback<WebResult<DkSignInInfo>> done) {
        new SignInStateSession(true, done).open();
    }

    void apply(DkSignInInfo info) {
        PersonalPrefs.get().setSignInRecords(info.mSignStatus, info.mToday);
        PersonalPrefs.get().setLottery(info.mLottery);
    }

    void notifyListeners() {
        for (Runnable listener : mListeners) {
            TaskRunner.run(listener);
        }
    }

    class SignInStateSession extends WebSession {
        final boolean sign;
        final com.evlerio.core.sys.ResultCallback<WebResult<DkSignInInfo>> done;
        final AccountHandle account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
        WebResult<DkSignInInfo> signInResult = null;
        WebResult<SignInStatus> statusResult = null;

        SignInStateSession(boolean sign, com.evlerio.core.sys.ResultCallback<WebResult<DkSignInInfo>> done) {
            super(SignInServiceConfig.DEFAULT);
            this.sign = sign;
            this.done = done;
        }

        @Override
        protected void onSessionTry() throws Exception {
            if (!account.isEmpty()) {
                SignInApi api = new SignInApi(this, account);
                signInResult = sign ? api.signIn() : api.querySignIn();
            }
            statusResult = new BookUploadApi(this, null).fetchSignInStatus();
        }

        @Override
        protected void onSessionSucceeded() {
            if (signInResult != null && signInResult.code == 0 && PersonalPrefs.get().isCurrentAccount(account)) {
                apply(signInResult.value);
            }
            pendingStatus = statusResult.code == 0 ? statusResult.value : null;
            notifyListeners();
            if (done != null) {
                done.run(signInResult);
            }
        }

        @Override
        protected void onSessionFailed() {
            if (done != null) {
                done.run(null);
            }
        }
    }
}
