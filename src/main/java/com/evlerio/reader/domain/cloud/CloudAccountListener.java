/*
 * Keeps CloudManager's account handle and favourite count in step with login and logoff. Login
 * swaps in a handle for the current account and then refreshes; logoff resets the handle and count
 * to empty and tells listeners.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallbacks;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.UserAccount;

class CloudAccountListener implements AccountListener {
    final CloudManager manager;

    CloudAccountListener(CloudManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        // Taken from the account manager rather than the argument, and set here so that the bottom
        // half's refresh sees a non-empty handle and actually syncs.
        manager.cloudAccount = new AccountHandle(manager.accountManager.getAccount());
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        manager.refresh(AsyncCallbacks.DEFAULT);
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        manager.cloudAccount = new AccountHandle();
        manager.favCount = 0;
        manager.notifyListeners();
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }
}
