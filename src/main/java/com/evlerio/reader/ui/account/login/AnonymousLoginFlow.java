/*
 * Login flow that shows the anonymous-merge prompt. Declining the merge still completes the login
 * through onLoginOk, while accepting goes through LoginFlow.onOk to start the login session.
 */
package com.evlerio.reader.ui.account.login;

import android.content.Context;

import com.evlerio.core.app.AppDialog;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.LoginListener;

public class AnonymousLoginFlow extends LoginFlow {
    public AnonymousLoginFlow(Context context, Account account, LoginListener listener) {
        super(context, account, listener, new AnonymousMergeDialogFactory());
    }

    @Override
    public void onNo(AppDialog dialog) {
        onLoginOk();
    }
}
