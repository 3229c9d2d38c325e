/*
 * First stage of hiding purchased books. Once the account query succeeds, it has the manager load
 * its books and continues with HideBooksStep. A failed query reports -1 and the query message, and
 * later stages reach keys and callback through this object.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class HideBooksCallback implements AccountQueryListener {
    final AsyncCallback<Void> callback;
    final String[] keys;
    final DkUserPurchasedBooksManager manager;

    HideBooksCallback(DkUserPurchasedBooksManager manager, String[] keys, AsyncCallback<Void> a) {
        this.manager = manager;
        this.keys = keys;
        this.callback = a;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.manager.ensureBooksLoaded(new HideBooksStep(this));
    }

    @Override
    public void onQueryAccountError(Account account, String errMsg) {
        this.callback.onError(-1, errMsg);
    }
}
