/*
 * Results that a LoginFlow receives from the check and login sessions.
 */
package com.evlerio.reader.ui.account.login;

public interface LoginCallback {
    void onLoginOk();

    void onCheckResult(boolean flag);

    void onLoginError();
}
