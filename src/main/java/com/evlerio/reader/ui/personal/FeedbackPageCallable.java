package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.account.AccountManager;

import java.util.concurrent.Callable;

/**
 * Builds the signed-in account's feedback thread page only when call() runs.
 */
class FeedbackPageCallable implements Callable {
    final FeedbackClickListener listener;

    FeedbackPageCallable(FeedbackClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return new FeedbackThreadPage(this.listener.host.getContext(),
                AccountManager.get().getAccount().getAccountName(), 0, new FeedbackPostListener(this.listener.host));
    }
}
