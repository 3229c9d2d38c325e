package com.evlerio.reader.ui.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.evlerio.reader.R;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

/**
 * The Xiaomi system account: asks the system's account manager for its auth token and shows the
 * account it was given for, or the message of the failure.
 */
public class AccountActivity extends Activity implements ErrorMessageCallback {
    static final String XIAOMI_ACCOUNT_TYPE = "com.xiaomi";
    static final String AUTH_TOKEN_TYPE = "passportapi";

    private TextView mStatusView;
    private String mAccountName;
    String mAuthToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatusView = new TextView(this);
        mStatusView.setGravity(Gravity.CENTER);
        setContentView(mStatusView);
        AccountManager manager = AccountManager.get(this);
        Account[] accounts = manager.getAccountsByType(XIAOMI_ACCOUNT_TYPE);
        if (accounts.length == 0) {
            onError(getString(Strings.personal__miaccount_change_nickname_view__failed));
            return;
        }
        mAccountName = accounts[0].name;
        manager.getAuthToken(accounts[0], AUTH_TOKEN_TYPE, null, this, new AuthTokenCallback(this, XIAOMI_ACCOUNT_TYPE, this), null);
    }

    public Context getContext() {
        return this;
    }

    public void onAuthTokenObtained(String accountType, String token, ErrorMessageCallback errorCallback) {
        if (TextUtils.isEmpty(token)) {
            errorCallback.onError(getString(Strings.personal__miaccount_change_nickname_view__failed));
            return;
        }
        mAuthToken = token;
        mStatusView.setText(getString(R.string.account__page__system_account, mAccountName));
    }

    @Override
    public void onError(String message) {
        mStatusView.setText(message);
        DkToast.makeText(this, message, 0).show();
    }
}
