/*
 * Handles the result of the account check during a store purchase. When the account is available,
 * it shows a progress dialog with the creating-order text and opens an OrderCreationSession with
 * the default configs. The session keeps this listener as its link to the detail and download
 * task. An account error goes straight back to the web page with status 2 and the error message.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.res.Strings;

class PurchaseAccountListener implements AccountQueryListener {
    final BookDetailQueryListener parent;
    final DkStoreBookDetail detail;

    PurchaseAccountListener(BookDetailQueryListener hzVar, DkStoreBookDetail dkStoreBookDetail) {
        this.parent = hzVar;
        this.detail = dkStoreBookDetail;
    }

    public void onQueryAccountOk(Account account) {
        // The dialog is created first and handed to the session, before open is called.
        new OrderCreationSession(this, SessionConfigs.DEFAULT, ProgressDialog.show(this.parent.downloadTask.parent.bridge.controller.getContext(), "", this.parent.downloadTask.parent.bridge.controller.getContext().getString(Strings.bookcity_store__shared__creating_order), true)).open();
    }

    public void onQueryAccountError(Account account, String str) {
        this.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.downloadTask.msgId, 2, "result", Integer.valueOf(2), "message", str);
    }
}
