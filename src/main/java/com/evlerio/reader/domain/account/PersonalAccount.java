package com.evlerio.reader.domain.account;

/**
 * The account whose books, purchases and settings the personal pages show: the signed-in account,
 * or the device's anonymous account.
 */
public abstract class PersonalAccount extends UserAccount {
    PersonalAccount(String name, String token) {
        super(name, token);
    }

    /** The book lists page has a recommendation tab beside the favourites for a signed-in account. */
    public boolean hasRecommendTab() {
        return getAccountType() == AccountType.XIAO_MI;
    }

    /** A signed-in account's notes are synced to it and shown in the app's own page; else the web page. */
    public boolean hasNativeNotes() {
        return getAccountType() == AccountType.XIAO_MI;
    }

    /** As for the notes: the app's own reading-info page for a signed-in account. */
    public boolean hasNativeReadingInfo() {
        return getAccountType() == AccountType.XIAO_MI;
    }
}
