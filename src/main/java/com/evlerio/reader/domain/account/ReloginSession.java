package com.evlerio.reader.domain.account;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
        String token = AccountManager.get().getAccount().getAuthToken();
        onReloginSessionTry();
        if (shouldRelogin()) {
            relogin(token);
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

    /**
     * Runs the login on the main thread and waits for it; a login of another account fails. Sessions
     * whose login expired together log in once: one that finds the account logged in again since its
     * try (its token changed) retries at once, and one that comes while a login runs waits for it.
     */
    private void relogin(String token) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] error = {null};
        LoginListener listener = new ReloginWaitListener(mAccountName, done, error);
        new Handler(Looper.getMainLooper()).post(new ReloginTask(token, listener));
        // A login left waiting on its merge prompt fails the session in the end.
        if (!done.await(2, TimeUnit.MINUTES)) {
            // It stops waiting, so that a login that never answers holds up no later session.
            new Handler(Looper.getMainLooper()).post(new ReloginWaitRemoveTask(listener));
            throw new IOException("");
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
    }

    /** The sessions waiting for the login that runs now; touched on the main thread alone. */
    static final List<LoginListener> sWaiting = new ArrayList<>();
    static AccountManager sWaitingFor = null;

    static List<LoginListener> takeWaiting() {
        List<LoginListener> waiting = new ArrayList<>(sWaiting);
        sWaiting.clear();
        return waiting;
    }
}
