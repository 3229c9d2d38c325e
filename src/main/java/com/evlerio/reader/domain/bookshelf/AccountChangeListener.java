package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.UserAccount;

/**
 * Moves the shelf-record log to the account that logged in or out: it takes the account, loads its
 * records and makes sure its store exists.
 */
class AccountChangeListener implements AccountListener {
    final SyncOnReadyTask task;

    AccountChangeListener(SyncOnReadyTask task) {
        this.task = task;
    }

    private void apply(UserAccount account) {
        AccountHandle handle = new AccountHandle(account);
        task.manager.account = handle;
        task.manager.refresh();
        new CloudInitSession(this, LocalSessionConfig.DEFAULT, handle).open();
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        apply(account);
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        apply(com.evlerio.reader.domain.account.AccountManager.get().getCurrentAccount());
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }
}
