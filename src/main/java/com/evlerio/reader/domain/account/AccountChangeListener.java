package com.evlerio.reader.domain.account;

public interface AccountChangeListener {
    void onAccountChanged(Account account);
}
