/*
 * Signs in the personal account captured at construction; it calls signIn, not querySignIn. When
 * the code is 0 and that account is still current, the lottery flag is resolved and sign-in and
 * reward updates go to the owner. Every other outcome hides the owner's progress and shows a
 * toast: account changed, server message, mapped error code, or network error.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.R;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.ui.general.DkToast;

class SignInWebSession extends WebSession
{
    final BookshelfManager3 owner;

    WebResult<DkSignInInfo> signInResult = new WebResult<DkSignInInfo>();

    final AccountHandle account;

    SignInWebSession(BookshelfManager3 owner, SessionConfig config)
    {
        super(config);

        this.owner = owner;
        // Captured once, so a later account switch is caught by isCurrentAccount before anything
        // is applied.
        this.account = new AccountHandle(
                owner.services.getAccount(PersonalAccount.class));
    }

    @Override
    protected void onSessionTry() throws Exception
    {
        // Exceptions are not caught here, so they end the session in onSessionFailed.
        signInResult = new SignInApi(this, account).signIn();
    }

    @Override
    protected void onSessionSucceeded()
    {
        if (signInResult.code == 0)
        {
            // A changed account drops the result and shows the account-change toast.
            if (owner.accountChecker.isCurrentAccount(account))
            {
                signInResult.value.mLottery = owner.resolveLottery(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mLottery);

                owner.updateSignIn(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mLottery);

                // Both trailing flags are false; only the lottery flag comes from resolveLottery.
                owner.updateSignInWithReward(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mReward,
                        signInResult.value.mLottery,
                        false,
                        false);
            }
            else
            {
                owner.dismissProgress();
                DkToast.makeText(owner.context,
                        R.string.general__shared__account_change, 0).show();
            }
        }
        else
        {
            owner.dismissProgress();
            if (!TextUtils.isEmpty(signInResult.message))
            {
                DkToast.makeText(owner.context, signInResult.message, 0).show();
            }
            else
            {
                String message = "";
                // With no server message, code 14 picks the local-time error string; any other
                // code is formatted into the unknown-error string.
                if (signInResult.code == 14) {
                    message = owner.context.getResources().getString(R.string.general__shared__local_time_error);
                } else {
                    message = String.format(owner.context
                            .getString(R.string.general__shared__unknown_error_code), signInResult.code);
                }
                DkToast.makeText(owner.context,
                        message, 0).show();
            }
        }
    }

    @Override
    protected void onSessionFailed()
    {
        // Session failure, for example a thrown signIn, always shows the generic network-error
        // string.
        owner.dismissProgress();
        DkToast.makeText(owner.context,
                owner.context.getString(R.string.general__shared__network_error), 0).show();
    }
}
