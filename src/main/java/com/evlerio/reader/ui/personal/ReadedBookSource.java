package com.evlerio.reader.ui.personal;

import android.content.Context;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

/**
 * The books the user has read, for the personal centre's lists: they belong to the personal
 * account (the signed-in one, else the device's), which is at hand at once.
 */
public class ReadedBookSource implements ItemSource {
    @Override
    public void requestSignIn(Context context, SignInCallback callback) {
        AccountManager.get().queryAccount(PersonalAccount.class, new PersonalQueryCallback(callback));
    }
}
