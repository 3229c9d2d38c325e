package com.evlerio.reader.domain.account.oauth;

/**
 * Tells the listener the account that signed in.
 */
class QueryAccountOkTask implements Runnable {
    final ThirdOAuth.QueryAccountListener listener;
    final String account;

    QueryAccountOkTask(ThirdOAuth.QueryAccountListener listener, String account) {
        this.listener = listener;
        this.account = account;
    }

    @Override
    public void run() {
        this.listener.onQueryAccountOk(this.account);
    }
}
