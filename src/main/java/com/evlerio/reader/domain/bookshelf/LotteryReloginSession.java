/*
 * Queries the account's sign-in state and, when owner.resolveLottery says a lottery is due, draws
 * it; both calls run in onReloginSessionTry. onReloginSessionSucceeded then picks one of four
 * outcomes: account changed, sign-in error, no lottery, or lottery. Each outcome reports through
 * the owner's progress, toasts and sign-in updates. The two results start as fresh WebResult
 * objects, so their codes can be read even when a call was never made. Closing clears
 * owner.lotteryRelogin and calls owner.onLotteryClosed.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.R;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.ui.general.DkToast;

class LotteryReloginSession extends ReloginSession
{
    final LotteryAccountListener listener;

    final AccountHandle account;

    WebResult<DkSignInInfo> signInResult = new WebResult<DkSignInInfo>();

    /**
     * Keeps its initial value when no draw is made, which happens when the query fails, the
     * account has changed, or no lottery is due.
     */
    WebResult<DkSignInInfo> lotteryResult = new WebResult<DkSignInInfo>();

    LotteryReloginSession(LotteryAccountListener listener, String userId, SessionConfig config, AccountHandle account)
    {
        super(userId, config);

        this.listener = listener;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception
    {
        SignInApi signIn = new SignInApi(this, account);

        signInResult = signIn.querySignIn();

        // A draw needs both a zero code and the same account that opened the session; otherwise
        // only the query result is kept.
        if (signInResult.code == 0 &&
                listener.owner.accountChecker.isCurrentAccount(account))
        {
            // The resolved flag overwrites mLottery, so the draw decision here and the branch
            // chosen on success agree.
            signInResult.value.mLottery = listener.owner.resolveLottery(signInResult.value.mSignStatus,
                    signInResult.value.mToday,
                    signInResult.value.mLottery);

            if (signInResult.value.mLottery)
            {
                lotteryResult = signIn.drawLottery();
            }
        }
    }

    @Override
    public void onReloginSessionSucceeded()
    {
        // The account is checked again on success because it can change between the try and this
        // callback; in that case nothing is applied.
        if (!listener.owner.accountChecker.isCurrentAccount(account))
        {
            listener.owner.dismissProgress();
            DkToast.makeText(listener.owner.context,
                    R.string.general__shared__account_change, 0).show();
        }
        else if (signInResult.code != 0)
        {
            listener.owner.dismissProgress();
            if (!TextUtils.isEmpty(signInResult.message))
            {
                DkToast.makeText(listener.owner.context, signInResult.message, 0).show();
            }
            else
            {
                String message = "";
                // With no server message, code 14 picks the local-time error string. Any other
                // code is formatted into the unknown-error string, for example code 7 fills that
                // string's placeholder with 7.
                if (signInResult.code == 14) {
                    message = listener.owner.context.getResources().getString(R.string.general__shared__local_time_error);
                } else {
                    message = String.format(listener.owner.context
                            .getString(R.string.general__shared__unknown_error_code), signInResult.code);
                }
                DkToast.makeText(listener.owner.context,
                        message, 0).show();
            }

            listener.owner.onSignInFailed(true);
        }
        else if (!signInResult.value.mLottery)
        {
            // No lottery is due, so both updates get false for the lottery flag and for the two
            // last flags.
            listener.owner.updateSignIn(signInResult.value.mSignStatus,
                    signInResult.value.mToday,
                    false);

            listener.owner.updateSignInWithReward(signInResult.value.mSignStatus,
                    signInResult.value.mToday,
                    signInResult.value.mReward,
                    false,
                    false,
                    false);
        }
        else
        {
            listener.owner.updateSignIn(signInResult.value.mSignStatus,
                    signInResult.value.mToday,
                    true);

            // A failed draw still shows the sign-in rewards, with the lottery flag true but the
            // fifth argument false.
            if (lotteryResult.code != 0)
            {
                listener.owner.updateSignInWithReward(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mReward,
                        true,
                        false,
                        false);
            }
            else
            {
                // On a good draw the drawn flag is saved to PersonalPrefs and the draw's rewards
                // are appended to the sign-in reward list before one combined update, whose fifth
                // argument is true.
                PersonalPrefs.get().setLottery(lotteryResult.value.mLottery);
                signInResult.value.mReward.addAll(lotteryResult.value.mReward);

                listener.owner.updateSignInWithReward(signInResult.value.mSignStatus,
                        signInResult.value.mToday,
                        signInResult.value.mReward,
                        lotteryResult.value.mLottery,
                        true,
                        false);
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
        // Codes 1001, 1002 or 1003 from either the query or the draw ask the base session for a
        // relogin.
        return signInResult.code == 1001 || signInResult.code == 1002 || signInResult.code == 1003 ||
                lotteryResult.code == 1001 || lotteryResult.code == 1002 || lotteryResult.code == 1003;
    }

    @Override
    protected void onSessionCancelled()
    {
        super.onSessionCancelled();

        listener.owner.dismissProgress();
    }

    @Override
    protected void onSessionClosed()
    {
        super.onSessionClosed();

        // Cleared before onLotteryClosed so the owner sees no live session when it reacts.
        listener.owner.lotteryRelogin = null;
        listener.owner.onLotteryClosed();
    }
}
