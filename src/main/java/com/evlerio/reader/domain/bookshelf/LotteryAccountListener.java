/*
 * Handles the account query that starts a lottery draw. On success it wraps the account in a
 * handle and opens a LotteryReloginSession stored on the owner. On error it hides the owner's
 * progress and shows the message as a toast only when the message is not empty.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;

class LotteryAccountListener implements AccountQueryListener
{
    final BookshelfManager3 owner;

    LotteryAccountListener(BookshelfManager3 o)
    {
        this.owner = o;
    }

    @Override
    public void onQueryAccountOk(Account account)
    {
        AccountHandle accountHandle = new AccountHandle(account);

        // Kept in owner.lotteryRelogin until the session's close handler sets it back to null.
        owner.lotteryRelogin = new LotteryReloginSession(
                LotteryAccountListener.this, accountHandle.accountId, SignInServiceConfig.DEFAULT, accountHandle);
        owner.lotteryRelogin.open();
    }

    @Override
    public void onQueryAccountError(Account account, String errorMessage)
    {
        owner.dismissProgress();
        if (!TextUtils.isEmpty(errorMessage))
        {
            DkToast.makeText(owner.context, errorMessage, 0).show();
        }
    }
}
