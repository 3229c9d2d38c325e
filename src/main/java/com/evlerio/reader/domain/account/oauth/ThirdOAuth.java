package com.evlerio.reader.domain.account.oauth;

import android.app.Activity;

/**
 * An account at another service that the app signs in to with that service's OAuth.
 */
public abstract class ThirdOAuth {
    public interface QueryAccountListener {
        void onQueryAccountOk(String... accounts);

        void onQueryAccountError();
    }

    /** The sign-in of the named service ("evernote"), or null for a service the app has none for. */
    public static ThirdOAuth produceThird(Activity activity, String name) {
        return "evernote".equals(name) ? new ThirdYinxiang(activity) : null;
    }

    /** Answers with the signed-in account, signing in first when the app holds no token. */
    public abstract void queryAccount(QueryAccountListener listener);
}
