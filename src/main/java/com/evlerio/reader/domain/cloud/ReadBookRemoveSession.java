package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

/**
 * Takes a book off the account's read books at the reading sync service.
 */
class ReadBookRemoveSession extends WebSession {
    final String bookUuid;
    final ReadBookRemoveListener listener;
    private WebResult<Void> result = null;

    ReadBookRemoveSession(String bookUuid, ReadBookRemoveListener listener) {
        super(SessionConfigs.DEFAULT);
        this.bookUuid = bookUuid;
        this.listener = listener;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = DkUserReadBookManager.api(this).removeReadBook(bookUuid);
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            listener.onRemoved();
        } else {
            listener.onRemoveFailed(result.message);
        }
    }

    @Override
    protected void onSessionFailed() {
        listener.onRemoveFailed(getErrorMessage());
    }
}
