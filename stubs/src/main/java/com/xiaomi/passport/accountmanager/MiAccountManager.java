package com.xiaomi.passport.accountmanager;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Xiaomi account (passport) service, which can't be had here. It signs in the
 * account name that a user (the start runner or a test) gives it and hands out tokens for it,
 * which the stand-in server (standin.ServiceServer) checks with verify().
 */
public class MiAccountManager {
    private static final MiAccountManager sInstance = new MiAccountManager();
    private static final Map<String, String> sTokens = new ConcurrentHashMap<>();
    private volatile String mAccountName = null;

    public static MiAccountManager get(Context context) {
        return sInstance;
    }

    /** Signs in the account name the user gives; null or empty signs out. */
    public void signIn(String accountName) {
        mAccountName = TextUtils.isEmpty(accountName) ? null : accountName;
    }

    public String getAccountName() {
        return mAccountName;
    }

    /** A new token for the signed-in account; refuses when no account is signed in. */
    public String getAuthToken() throws IOException {
        String name = mAccountName;
        if (name == null) {
            throw new IOException("No Xiaomi account is signed in");
        }
        String token = UUID.randomUUID().toString();
        sTokens.put(token, name);
        return token;
    }

    public void invalidateAuthToken(String token) {
        sTokens.remove(token);
    }

    /** Ends every token given out so far, as their lifetime running out would. */
    public void expireAuthTokens() {
        sTokens.clear();
    }

    /** The account a token was given to, or null for a token that is unknown, invalidated or expired. */
    public static String verify(String token) {
        return token == null ? null : sTokens.get(token);
    }

    private static final String sGuestName = "guest-" + UUID.randomUUID();

    /** The device's guest account, which the passport keeps without the user signing in. */
    public String getGuestAccountName() {
        return sGuestName;
    }

    /** A new token for the device's guest account. */
    public String getGuestAuthToken() {
        String token = UUID.randomUUID().toString();
        sTokens.put(token, sGuestName);
        return token;
    }
}
