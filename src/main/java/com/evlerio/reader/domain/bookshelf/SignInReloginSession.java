/*
 * onReloginSessionTry runs the sign-in query and then the status fetch. A failed status fetch is
 * absorbed as code -1, while a query exception is left to the base session. On success,
 * owner.pendingStatus is set first, and then the sign-in code picks an error toast or the sign-in
 * updates. Only the query's codes decide a relogin. Closing clears owner.signInRelogin, and
 * cancelling hides the owner's progress.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.R;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.ui.general.DkToast;

/**
 * Queries sign-in status with relogin handling, and loads the sign-in event. The outcome is reported through the owner's
 * progress display, toasts and sign-in updates.
 */
class SignInReloginSession extends ReloginSession
{
    final SignInAccountListener listener;

    final AccountHandle account;

    /**
     * Starts as a fresh WebResult so shouldRelogin can read a code before the first try finishes.
     */
    WebResult<DkSignInInfo> signInResult = new WebResult<DkSignInInfo>();

    /**
     * Holds the status fetch, which becomes owner.pendingStatus only when its code is 0.
     */
    WebResult<SignInStatus> statusResult = new WebResult<SignInStatus>();

    SignInReloginSession(SignInAccountListener listener, String userId, SessionConfig config, AccountHandle account)
    {
        super(userId, config);

        this.listener = listener;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception
    {
        // Not wrapped in try/catch, unlike the fetch below, so a query exception reaches the base
        // session.
        signInResult = new SignInApi(this, account).querySignIn();
        try
        {
            statusResult = new BookUploadApi(this, null).fetchSignInStatus();
        }
        catch (Throwable ignored)
        {
            // Code -1 marks the fetch as failed, so the success handler stores null as the pending
            // status.
            statusResult.code = -1;
        }
    }

    @Override
    public void onReloginSessionSucceeded()
    {
        // Stored before looking at the sign-in code, so the pending status is updated even when
        // sign-in failed.
        listener.owner.pendingStatus = statusResult.code == 0 ? statusResult.value : null;
        if (signInResult.code != 0)
        {
            listener.owner.dismissProgress();
            if (!TextUtils.isEmpty(signInResult.message))
            {
                DkToast.makeText(listener.owner.context, signInResult.message, 0).show();
            }
            else
            {
                String message = "";
                // With no server message, code 14 picks the local-time error string; any other
                // code is formatted into the unknown-error string.
                if (signInResult.code == 14) {
                    message = listener.owner.context.getResources().getString(R.string.general__shared__local_time_error);
                } else {
                    message = String.format(listener.owner.context
                            .getString(R.string.general__shared__unknown_error_code), signInResult.code);
                }
                DkToast.makeText(listener.owner.context,
                        message, 0).show();
            }

            // Error toasts are followed by onSignInFailed(true).
            listener.owner.onSignInFailed(true);
        }
        else
        {
            // If the account changed since the session opened, the sign-in data is dropped and an
            // account-change toast is shown instead.
            if (listener.owner.accountChecker
                    .isCurrentAccount(account))
            {
                // The resolved lottery flag replaces the server's, then feeds both updates below.
                signInResult.value.mLottery = listener.owner.resolveLottery(signInResult.value.mSignStatus,
                                signInResult.value.mToday,
                                signInResult.value.mLottery);

                listener.owner.updateSignIn(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mLottery);

                listener.owner.updateSignInWithReward(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mReward,
                        signInResult.value.mLottery,
                        false,
                        false);
            }
            else
            {
                listener.owner.dismissProgress();
                DkToast.makeText(listener.owner.context,
                        R.string.general__shared__account_change, 0).show();
            }
        }
    }

    @Override
    public void onReloginSessionFailed(String errorMessage)
    {
        listener.owner.dismissProgress();
        DkToast.makeText(listener.owner.context,
                errorMessage, 0).show();
    }

    @Override
    public boolean shouldRelogin()
    {
        // Only the sign-in query's codes 1001, 1002 or 1003 trigger a relogin; the status fetch
        // never does.
        return signInResult.code == 1001 || signInResult.code == 1002 || signInResult.code == 1003;
    }

    @Override
    protected void onSessionClosed()
    {
        super.onSessionClosed();

        listener.owner.signInRelogin = null;
    }

    @Override
    protected void onSessionCancelled()
    {
        super.onSessionCancelled();

        listener.owner.dismissProgress();
    }
}
