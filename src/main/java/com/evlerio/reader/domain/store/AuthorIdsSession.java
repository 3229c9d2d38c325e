/*
 * Runs one author-id lookup against the store API for StoreManager. onSessionTry fills result and
 * falls back to the requested id when no ids come back. The success or failure hook then notifies
 * the callback and clears the owner's authorIdsSession field, so a later fetchAuthorIds finds
 * nothing left to close.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.PersonalAccount;

class AuthorIdsSession extends WebSession {
    final StoreManager owner;
    final String authorId;
    final AuthorIdsCallback callback;

    /**
     * Starts non-null so the fallback check below can read value even when the API call throws
     * before assigning it.
     */
    private WebResult<String[]> result = new WebResult<String[]>();

    AuthorIdsSession(StoreManager owner, SessionConfig c,
                     String authorId, AuthorIdsCallback callback) {
        super(c);

        this.owner = owner;
        this.authorId = authorId;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        try {
            // Anything thrown here is dropped, so the fallback below still runs and the session
            // goes on to succeed.
            StoreApi storeApi = new StoreApi(this, owner.account.getAccount(PersonalAccount.class));
            result = storeApi.getAuthorIds(authorId);
        } catch (Throwable t) {

        }
        // fall back to the requested id when nothing was returned
        if (result.value == null || result.value.length < 1) {
            // For example, an empty array from the server becomes a one-element array holding
            // authorId.
            result.value = new String[] {authorId};
        }
    }

    @Override
    protected void onSessionSucceeded() {
        callback.onAuthorIdsLoaded(authorId, result.value);
        owner.authorIdsSession = null;
    }

    @Override
    protected void onSessionFailed() {
        callback.onError("");
        owner.authorIdsSession = null;
    }
}
