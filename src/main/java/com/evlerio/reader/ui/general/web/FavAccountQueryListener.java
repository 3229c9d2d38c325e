/*
 * Account lookup result for the wish-list button. A found account opens a FavoriteSession with the
 * default sign-in config, and that session does the add or remove. A failed lookup shows the login
 * prompt string as a toast instead.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.res.R;

class FavAccountQueryListener implements AccountQueryListener {
    final FavClickListener clickListener;

    FavAccountQueryListener(FavClickListener favClickListener) {
        this.clickListener = favClickListener;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        new FavoriteSession(this, SignInServiceConfig.DEFAULT, account).open();
    }

    @Override
    public void onQueryAccountError(Account account, String error) {
        DkToast.makeText(this.clickListener.task.controller.getContext(), R.string.account__shared__mi_login, 0).show();
    }
}
