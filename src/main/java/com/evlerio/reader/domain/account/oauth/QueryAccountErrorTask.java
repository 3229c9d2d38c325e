package com.evlerio.reader.domain.account.oauth;

/**
 * Tells the listener that the sign-in failed.
 */
class QueryAccountErrorTask implements Runnable {
    final ThirdOAuth.QueryAccountListener listener;

    QueryAccountErrorTask(ThirdOAuth.QueryAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onQueryAccountError();
    }
}
