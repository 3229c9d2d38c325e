package com.evernote;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the Evernote (Yinxiang) OAuth sign-in, whose SDK no registry serves. It signs in
 * the account name that a user (a test or the start runner) gives it and hands out a token;
 * with no name signed in it refuses.
 */
public final class EvernoteSignIn {
    private static volatile String sAccountName = null;

    private EvernoteSignIn() {
    }

    public static void signIn(String accountName) {
        sAccountName = TextUtils.isEmpty(accountName) ? null : accountName;
    }

    public static String getAccountName() {
        return sAccountName;
    }

    public static String authenticate(Context context) throws IOException {
        if (sAccountName == null) {
            throw new IOException("No Evernote account is signed in");
        }
        return UUID.randomUUID().toString();
    }
}
