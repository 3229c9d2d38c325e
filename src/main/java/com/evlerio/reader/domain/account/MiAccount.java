package com.evlerio.reader.domain.account;

public class MiAccount extends PersonalAccount {
    MiAccount(String name, String token) {
        super(name, token);
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.XIAO_MI;
    }
}
