/*
 * Runnable that starts a payment step by looking up the personal account. The JSON params,
 * callback id, PaymentRequest and extra data are kept here for PaymentAccountListener, which
 * receives this task.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.payment.PaymentRequest;

import org.json.JSONObject;

class QueryAccountTask implements Runnable {
    final JSONObject params;
    final String callbackId;
    final PaymentRequest payment;
    final String extraData;
    final StorePageController controller;

    QueryAccountTask(StorePageController storePageController, JSONObject params, String callbackId, PaymentRequest payment, String extraData) {
        this.controller = storePageController;
        this.params = params;
        this.callbackId = callbackId;
        this.payment = payment;
        this.extraData = extraData;
    }

    @Override
    public void run() {
        AccountManager.get().queryAccount(PersonalAccount.class, new PaymentAccountListener(this));
    }
}
