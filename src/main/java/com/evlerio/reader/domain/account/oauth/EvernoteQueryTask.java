package com.evlerio.reader.domain.account.oauth;

import android.app.Activity;
import android.os.Handler;

import com.evernote.EvernoteSignIn;

/**
 * Signs in to Evernote off the main thread, keeps the token, and answers the listener on the main
 * thread.
 */
class EvernoteQueryTask implements Runnable {
    final Activity activity;
    final TokenStore store;
    final Handler main;
    final ThirdOAuth.QueryAccountListener listener;

    EvernoteQueryTask(Activity activity, TokenStore store, Handler main, ThirdOAuth.QueryAccountListener listener) {
        this.activity = activity;
        this.store = store;
        this.main = main;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            String token = EvernoteSignIn.authenticate(this.activity);
            String account = EvernoteSignIn.getAccountName();
            this.store.setEvernoteLogin(this.activity, account, token);
            this.main.post(new QueryAccountOkTask(this.listener, account));
        } catch (Exception e) {
            this.main.post(new QueryAccountErrorTask(this.listener));
        }
    }
}
