package com.evlerio.reader.domain.account;

/**
 * The account whose books, purchases and settings the personal pages show: the signed-in account,
 * or the device's anonymous account.
 */
public abstract class PersonalAccount extends UserAccount {
    PersonalAccount(String name, String token) {
        super(name, token);
    }
}
