package com.evlerio.reader.domain.account;

class QueryLoginListener implements LoginListener {
    final AccountQueryListener listener;

    QueryLoginListener(AccountQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginOk(Account account) {
        listener.onQueryAccountOk(account);
    }

    @Override
    public void onLoginError(Account account, String message) {
        listener.onQueryAccountError(account, message);
    }
}
