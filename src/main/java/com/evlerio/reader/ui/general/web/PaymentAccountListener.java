package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;

/**
 * Pays once the account is known; without one the page hears the failure.
 */
class PaymentAccountListener implements AccountQueryListener {
    final QueryAccountTask task;

    PaymentAccountListener(QueryAccountTask task) {
        this.task = task;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        new StorePayHandler(this.task, account).pay();
    }

    @Override
    public void onQueryAccountError(Account account, String message) {
        this.task.controller.web_notifyWeb(this.task.callbackId, 2, "result", 2, "message", message);
    }
}
