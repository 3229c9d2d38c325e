package com.evlerio.reader.domain.account;

public interface LoginListener {
    void onLoginOk(Account account);

    void onLoginError(Account account, String message);
}
