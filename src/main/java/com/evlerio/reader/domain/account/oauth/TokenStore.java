package com.evlerio.reader.domain.account.oauth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tokens the app holds for other services' accounts.
 */
public class TokenStore {
    private static final TokenStore sInstance = new TokenStore();

    public static TokenStore getInstance() {
        return sInstance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("oauth_tokens", Context.MODE_PRIVATE);
    }

    public boolean hasLoginEvernote(Context context) {
        return prefs(context).getString("evernote_token", null) != null;
    }

    String getEvernoteAccount(Context context) {
        return prefs(context).getString("evernote_account", null);
    }

    void setEvernoteLogin(Context context, String account, String token) {
        prefs(context).edit().putString("evernote_account", account).putString("evernote_token", token).apply();
    }
}
