/*
 * Click handler for the wish-list header button. It keeps the button view so that FavoriteSession
 * can swap its icon later, and it starts the account lookup that leads there.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;

class FavClickListener implements View.OnClickListener {
    final View buttonView;
    final UpdateRightButtonsTask task;

    FavClickListener(UpdateRightButtonsTask updateRightButtonsTask, View view) {
        this.task = updateRightButtonsTask;
        this.buttonView = view;
    }

    @Override
    public void onClick(View v) {
        AccountManager.get().queryAccount(new FavAccountQueryListener(this));
    }
}
