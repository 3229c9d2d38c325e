/*
 * Account-query listener that waits for the account query to finish before it builds a page. On
 * success it runs the stored callable and passes the resulting controller, with the refresh flag,
 * to the host's showView. On error it only shows the message as a toast.
 */
package com.evlerio.reader.ui.personal;

import android.text.TextUtils;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;

import java.util.concurrent.Callable;

class CallableAccountCallback implements AccountQueryListener {
    final Callable callable;
    final PersonalController host;
    /**
     * Passed unchanged to showView as its refresh argument.
     */
    final boolean refresh;

    CallableAccountCallback(PersonalController host, Callable callable, boolean refresh) {
        this.host = host;
        this.callable = callable;
        this.refresh = refresh;
    }

    @Override // com.evlerio.reader.domain.account.AccountQueryListener
    public void onQueryAccountOk(Account accountInfo) {
        try {
            // Any exception is swallowed, including a failing callable or a result that is not a
            // Controller. In that case nothing is shown.
            PersonalController.showView(this.host, (Controller) this.callable.call(), this.refresh, null);
        } catch (Throwable th) {
        }
    }

    @Override // com.evlerio.reader.domain.account.AccountQueryListener
    public void onQueryAccountError(Account accountInfo, String str) {
        // A null or empty message gives no toast, and duration 0 is passed straight to DkToast.
        if (!TextUtils.isEmpty(str)) {
            DkToast.makeText(this.host.getContext(), str, 0).show();
        }
    }
}
