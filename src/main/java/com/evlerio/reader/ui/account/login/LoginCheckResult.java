/*
 * Holds the outcome of the account check. A code of 1 means success, and only then may the flag be
 * read; otherwise getFlag throws IllegalStateException.
 */
package com.evlerio.reader.ui.account.login;

public class LoginCheckResult {
    private final int code;
    private final boolean flag;

    public LoginCheckResult(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    public boolean isSuccess() {
        return this.code == 1;
    }

    public boolean getFlag() {
        if (!isSuccess()) {
            throw new IllegalStateException();
        }
        return this.flag;
    }
}
