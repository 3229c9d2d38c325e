package com.evlerio.reader.ui.store;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * Fetches a store tab's books from the store service for its page.
 */
class TabBooksSession extends WebSession {
    final StoreBaseController controller;
    final String tab;
    final String channels;
    WebResult<DkStoreAbsBookInfo[]> result = new WebResult<>();

    TabBooksSession(StoreBaseController controller, String tab, String channels) {
        this.controller = controller;
        this.tab = tab;
        this.channels = channels;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new StoreApi(this, AccountManager.get().getAccount()).getTabBooks(this.tab, this.channels);
    }

    @Override
    protected void onSessionSucceeded() {
        if (this.result.code == 0) {
            this.controller.onBooksLoaded(this.result.value);
        } else {
            this.controller.onLoadFailed(this.result.message);
        }
    }

    @Override
    protected void onSessionFailed() {
        this.controller.onLoadFailed(getErrorMessage());
    }
}
