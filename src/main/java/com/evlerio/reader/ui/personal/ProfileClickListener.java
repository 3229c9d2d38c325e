package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.MiAccount;

/**
 * Queries the Mi account; once it answers, ProfileAccountCallback opens its profile.
 */
class ProfileClickListener implements View.OnClickListener {
    final AccountSummaryController controller;

    ProfileClickListener(AccountSummaryController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        AccountManager.get().queryAccount(MiAccount.class, new ProfileAccountCallback(new PersonalPageHolder(this.controller)));
    }
}
