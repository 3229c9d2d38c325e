package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

/**
 * Orders the resign of missed days at the sign-in service, paid with the payment method.
 */
class ResignSession extends SignInWebSession {
    final int price;
    final String payment;
    final AccountHandle account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
    WebResult<Integer> result = null;

    ResignSession(SignInStatusController controller, int price, String payment) {
        super(controller);
        this.price = price;
        this.payment = payment;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new BookUploadApi(this, account).resign(price, payment);
    }

    @Override
    protected void onSessionSucceeded() {
        controller.showResignResult(result, price);
    }

    @Override
    protected void onSessionFailed() {
        controller.showResignResult(null, price);
    }
}
