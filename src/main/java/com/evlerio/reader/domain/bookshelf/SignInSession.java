/*
 * Each call in onSessionTry is guarded, so a thrown error becomes code -1 and does not fail the
 * whole session. onSessionSucceeded sets owner.pendingStatus and, when allowed, updates the
 * sign-in state before finishSignIn. The three-argument constructor passes a null done, so no
 * callback runs.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.PersonalAccount;

/**
 * Runs sign-in and the sign-in status fetch in one session. The owner is told through
 * finishSignIn(reload) however the session ends, then done (if any) hears the sign-in's answer
 * (null when the session failed).
 */
class SignInSession extends WebSession
{
    final BookshelfManager3 owner;

    final boolean reload;

    /**
     * Holds fetchSignInStatus's result, which is copied to owner.pendingStatus when either call
     * succeeds.
     */
    WebResult<SignInStatus> lotteryResult = new WebResult<SignInStatus>();

    WebResult<DkSignInInfo> signInResult = new WebResult<DkSignInInfo>();

    final AccountHandle account;

    final ResultCallback<WebResult<DkSignInInfo>> done;

    SignInSession(BookshelfManager3 owner, SessionConfig config, boolean reload)
    {
        this(owner, config, reload, null);
    }

    SignInSession(BookshelfManager3 owner, SessionConfig config, boolean reload, ResultCallback<WebResult<DkSignInInfo>> done)
    {
        super(config);

        this.done = done;
        this.owner = owner;
        this.reload = reload;
        // The account is captured at construction, so the later isCurrentAccount check compares
        // against the account that started the session.
        this.account = new AccountHandle(
                owner.services.getAccount(PersonalAccount.class));
    }

    @Override
    protected void onSessionTry() throws Exception
    {
        try
        {
            signInResult = new SignInApi(this, account).signIn();
        }
        catch (Throwable ignored)
        {
            // Code -1 marks the call as failed, so onSessionSucceeded can tell which of the two
            // calls worked.
            signInResult.code = -1;
        }

        try
        {
            lotteryResult = new BookUploadApi(this, null).fetchSignInStatus();
        }
        catch (Throwable ignored)
        {
            lotteryResult.code = -1;
        }
    }

    @Override
    protected void onSessionSucceeded()
    {
        // If either call returned code 0, the first branch runs. When only the status fetch
        // worked, the sign-in data is skipped but the status is still stored.
        if (signInResult.code == 0 ||
                lotteryResult.code == 0)
        {
            // Sign-in data is applied only if the sign-in succeeded and the account that opened the
            // session is still current. The pending status is stored either way.
            if (signInResult.code == 0 && owner.accountChecker.isCurrentAccount(account))
            {
                signInResult.value.mLottery = owner.resolveLottery(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mLottery);

                owner.updateSignIn(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mLottery);
            }

            owner.pendingStatus = lotteryResult.value;

            owner.finishSignIn(reload);
        }

        else
        {
            // Neither call worked, so no pending status is kept.
            owner.pendingStatus = null;

            owner.finishSignIn(reload);
        }
        if (done != null)
        {
            // done receives signInResult whatever its code, including -1 from a thrown call.
            done.run(signInResult);
        }
    }

    @Override
    protected void onSessionFailed()
    {
        // A failed session still calls finishSignIn, then passes null to done.
        owner.finishSignIn(reload);
        if (done != null)
        {
            done.run(null);
        }
    }
}
