package com.evlerio.reader.domain.account;

public class MiGuestAccount extends PersonalAccount {
    MiGuestAccount(String name, String token) {
        super(name, token);
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.XIAOMI_GUEST;
    }
}
