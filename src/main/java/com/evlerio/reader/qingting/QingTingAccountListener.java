package com.evlerio.reader.qingting;

import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.UserAccount;

/**
 * Follows the app's account in the QingTing SDK once the SDK is in use: a login exchanges the account
 * for QingTing tokens again, a logout logs the SDK out. Before that, the SDK's first use logs in the
 * account that the app holds then.
 */
class QingTingAccountListener implements AccountListener {

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        if (QingTingSdk.initialized) {
            QingTingSdk.refreshAccount();
        }
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        if (QingTingSdk.initialized) {
            QingTingSdk.logout();
        }
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }
}
