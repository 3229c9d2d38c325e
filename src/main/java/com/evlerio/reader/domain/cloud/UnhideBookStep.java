/*
 * Continues once the manager's books are loaded. On success it opens UnhideBookSession with the
 * account current at that moment; on failure it forwards the load error's code and description
 * unchanged to the original callback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class UnhideBookStep implements AsyncCallback<Void> {
    final UnhideBookCallback caller;

    UnhideBookStep(UnhideBookCallback caller) {
        this.caller = caller;
    }

    @Override
    public void onOk(Void v) {
        AccountHandle session = DkUserPurchasedBooksManager.currentAccount();
        new UnhideBookSession(this, session.accountId, CloudSessionConfig.sessionConfig, session).open();
    }

    @Override
    public void onError(int result, String desc) {
        this.caller.callback.onError(result, desc);
    }
}
