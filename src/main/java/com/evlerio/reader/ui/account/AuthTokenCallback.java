/*
 * Receives the result of an account-manager auth-token request and passes the token to the owning
 * AccountActivity, along with the account type and error callback it was built with. If reading
 * the result throws, it reports an error through the error callback instead. That error is a
 * network-error string when NetworkState shows no connection, otherwise a generic failure string.
 */
package com.evlerio.reader.ui.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.ui.account.ErrorMessageCallback;
import com.evlerio.resources.Strings;

class AuthTokenCallback implements AccountManagerCallback<Bundle> {
    final String accountType;
    final ErrorMessageCallback errorCallback;
    final AccountActivity loginHost;

    AuthTokenCallback(AccountActivity loginHost, String accountType, ErrorMessageCallback errorCallback) {
        this.loginHost = loginHost;
        this.accountType = accountType;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            // getResult throws when the request was cancelled or failed, which sends control to
            // the catch below.
            String token = future.getResult().getString("authtoken");
            this.loginHost.onAuthTokenObtained(this.accountType, token, this.errorCallback);
        } catch (Exception e) {
            e.printStackTrace();
            String error = !NetworkState.get().isConnected() ? DkApp.get().getApplicationContext().getResources().getString(Strings.general__shared__network_error) : this.loginHost.getContext().getResources().getString(Strings.personal__miaccount_change_nickname_view__failed);
            this.errorCallback.onError(error);
        }
    }
}
