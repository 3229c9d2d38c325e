/*
 * Runs once the manager's books are loaded. On success it opens HideBooksSession with the account
 * current at that moment. On failure it passes the load error's code and message straight to the
 * original callback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class HideBooksStep implements AsyncCallback<Void> {
    final HideBooksCallback caller;

    HideBooksStep(HideBooksCallback caller) {
        this.caller = caller;
    }

    @Override
    public void onOk(Void v) {
        AccountHandle session = DkUserPurchasedBooksManager.currentAccount();
        new HideBooksSession(this, session.accountId, CloudSessionConfig.sessionConfig, session).open();
    }

    @Override
    public void onError(int result, String errMsg) {
        this.caller.callback.onError(result, errMsg);
    }
}
