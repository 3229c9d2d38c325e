package com.evlerio.reader.domain.account;

/**
 * The device's own account, named by a random id; the services know it by that id alone.
 */
public class AnonymousAccount extends PersonalAccount {
    AnonymousAccount(String id) {
        super(id, null);
    }

    @Override
    public AccountType getAccountType() {
        return AccountType.ANONYMOUS;
    }
}
