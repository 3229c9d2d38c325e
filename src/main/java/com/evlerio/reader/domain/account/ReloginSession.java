package com.evlerio.reader.domain.account;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A web session for an account whose login may have expired. When the try's answer asks for a
 * new login (shouldRelogin), the account logs in again and the try runs once more.
 */
public abstract class ReloginSession extends WebSession {
    private final String mAccountName;

    public ReloginSession(String accountName, SessionConfig config) {
        super(config);
        mAccountName = accountName;
    }

    public abstract void onReloginSessionTry() throws Exception;

    public abstract void onReloginSessionSucceeded();

    public abstract void onReloginSessionFailed(String message);

    public boolean shouldRelogin() {
        return false;
    }

    /** Hears the account that logged in again, before the try runs once more. */
    public void onRelogin(UserAccount account) {
    }

    @Override
    protected void onSessionTry() throws Exception {
        onReloginSessionTry();
        if (shouldRelogin()) {
            relogin();
            onRelogin(AccountManager.get().getCurrentAccount());
            onReloginSessionTry();
        }
    }

    @Override
    protected void onSessionSucceeded() {
        onReloginSessionSucceeded();
    }

    @Override
    protected void onSessionFailed() {
        onReloginSessionFailed(getErrorMessage());
    }

    /** Runs the login on the main thread and waits for it; a login of another account fails. */
    private void relogin() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] error = {null};
        new Handler(Looper.getMainLooper()).post(() -> AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                error[0] = account.getAccountName().equals(mAccountName) ? null : "";
                done.countDown();
            }

            @Override
            public void onLoginError(Account account, String message) {
                error[0] = message == null ? "" : message;
                done.countDown();
            }
        }));
        // A login left waiting on its merge prompt fails the session in the end.
        if (!done.await(2, TimeUnit.MINUTES)) {
            throw new IOException("");
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
    }
}
