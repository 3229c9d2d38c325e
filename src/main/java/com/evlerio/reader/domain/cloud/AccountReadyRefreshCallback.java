/*
 * Second step of a refresh: once the manager's cloud sync succeeds, calls refreshBooks with the
 * force, quiet and callback values held by the listener; a sync error goes straight to that
 * callback with its own code and message.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;

class AccountReadyRefreshCallback implements AsyncCallback<Void> {
    final AccountReadyRefreshListener listener;

    AccountReadyRefreshCallback(AccountReadyRefreshListener accountReadyRefreshListener) {
        this.listener = accountReadyRefreshListener;
    }

    @Override
    public void onOk(Void result) {
        this.listener.manager.refreshBooks(this.listener.forceRefresh, this.listener.quiet, this.listener.callback);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.listener.callback.onError(errorCode, errorMessage);
    }
}
