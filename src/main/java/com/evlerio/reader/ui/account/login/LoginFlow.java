/*
 * Drives a login from the account check to the login session and reports how it ends to a
 * LoginListener. start runs the account check. Its onCheckResult either starts the login at once
 * when the flag is set, or asks the subclass's MergeDialogFactory for a merge prompt. The prompt's
 * ok starts the login, and each subclass handles its no. The progress dialog exists only if a top
 * activity was present at construction, so every use checks it for null. When an activity pauses,
 * any open merge prompt is closed and the flow ends as a login error.
 */
package com.evlerio.reader.ui.account.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evlerio.core.app.ActivityLifecycleListener;
import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.ui.general.BaseDialog;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.res.Strings;

public abstract class LoginFlow implements ActivityLifecycleListener, DialogResultListener, LoginCallback {
    protected final Context context;
    final Account account;
    private final LoginListener listener;
    private final ProgressDialog progressDialog;
    private final MergeDialogFactory dialogFactory;
    private final LoginActions loginActions;
    private BaseDialog mergeDialog;

    LoginFlow(Context context, Account account, LoginListener listener, MergeDialogFactory dialogFactory) {
        this.context = context;
        this.account = account;
        this.listener = listener;
        this.loginActions = new LoginActions();
        // The progress dialog is built once, from the activity on top at construction time; later
        // steps use this same dialog even if a different activity has come to the top since.
        if (DkApp.get().getTopActivity() == null) {
            this.progressDialog = null;
        } else {
            this.progressDialog = new ProgressDialog(DkApp.get().getTopActivity());
            this.progressDialog.setMessage(context.getString(Strings.account__shared__evlerio_logging_in));
        }
        this.dialogFactory = dialogFactory;
    }

    public void start() {
        this.loginActions.startAccountCheck(this);
    }

    @Override
    public void onLoginOk() {
        this.listener.onLoginOk(this.account);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onCheckResult(boolean flag) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // Either proceed directly or ask the user whether to merge accounts first
        if (flag) {
            this.loginActions.startLogin(this);
        } else {
            // The returned dialog is kept so onActivityPaused can dismiss it. It is null when no
            // activity could host the prompt, and in that case no dialog result will arrive.
            this.mergeDialog = this.dialogFactory.createMergeDialog(AccountManager.get().getMergeConflict(), this);
        }
    }

    @Override
    public void onLoginError() {
        this.listener.onLoginError(this.account, "");
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onOk(AppDialog dialog) {
        // Progress is shown again because onCheckResult dismissed it before the merge prompt
        // opened.
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }
        this.loginActions.startLogin(this);
    }

    @Override
    public void onCancel(AppDialog dialog) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.mergeDialog != null) {
            this.mergeDialog.dismiss();
        }
        onLoginError();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
