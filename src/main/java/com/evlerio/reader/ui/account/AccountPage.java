package com.evlerio.reader.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.oauth.TokenStore;
import com.evlerio.reader.ui.general.ReaderPage;

/**
 * The account settings: notes synced to Evernote, that sync on Wi-Fi only, the Xiaomi system
 * account (AccountActivity) and the personal half page.
 */
public class AccountPage extends ReaderPage implements View.OnClickListener {
    private final TextView mEvernoteView;
    private final TextView mWifiOnlyView;
    private boolean mEvernoteLogin;

    public AccountPage(ViewContext context) {
        super(context);
        setContentView(R.layout.account__account_view);
        mEvernoteView = findViewById(R.id.account__account_view__evernote_sync);
        mEvernoteView.setOnClickListener(new EvernoteSyncClickListener(this));
        mWifiOnlyView = findViewById(R.id.account__account_view__wifi_only_sync);
        mWifiOnlyView.setOnClickListener(new WifiOnlySyncClickListener(this));
        findViewById(R.id.account__account_view__system_account).setOnClickListener(this);
        findViewById(R.id.account__account_view__personal).setOnClickListener(new HalfPageClickListener(this));
        updateEvernoteLogin();
        refresh();
    }

    /** Shows the switches as the settings hold them. */
    public void refresh() {
        boolean sync = ReaderEnv.get().getSyncEvernoteEnabled();
        mEvernoteView.setText(getString(R.string.account__page__evernote_sync) + ": "
                + getString(sync && mEvernoteLogin ? R.string.account__page__on : R.string.account__page__off));
        mWifiOnlyView.setText(getString(R.string.account__page__wifi_only_sync) + ": "
                + getString(ReaderEnv.get().getIsOnlyWifiSyncEvernote() ? R.string.account__page__on : R.string.account__page__off));
        mWifiOnlyView.setEnabled(sync);
    }

    /** Reads again whether the app holds an Evernote login. */
    public void updateEvernoteLogin() {
        mEvernoteLogin = TokenStore.getInstance().hasLoginEvernote(getContext());
    }

    @Override
    public void onClick(View view) {
        getActivity().startActivity(new Intent(getActivity(), AccountActivity.class));
    }
}
