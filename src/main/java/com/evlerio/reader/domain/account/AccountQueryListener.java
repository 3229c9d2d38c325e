package com.evlerio.reader.domain.account;

public interface AccountQueryListener {
    void onQueryAccountOk(Account account);

    void onQueryAccountError(Account account, String message);
}
