package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.account.AccountPage;

/**
 * Opens the account's settings page.
 */
class AccountSettingsClickListener implements View.OnClickListener {
    final ViewContext context;

    AccountSettingsClickListener(ViewContext context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        this.context.queryFeature(ReaderFeature.class).pushPage(new AccountPage(this.context));
    }
}
