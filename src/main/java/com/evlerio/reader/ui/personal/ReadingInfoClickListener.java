/*
 * Click handler for the reading-info entry. After it records the click, accounts with native
 * reading info get the native controller through showLoggedInPage. Others get the reading-info web
 * page through showPage.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

class ReadingInfoClickListener implements View.OnClickListener {
    final PersonalController host;

    ReadingInfoClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "reading_info");
        // The test is negated, so accounts without native reading info take this web branch.
        if (!AccountManager.get().getAccount(PersonalAccount.class).hasNativeReadingInfo()) {
            PersonalController.showPage(this.host, false, new ReadingInfoPageCallable(this));
        } else {
            PersonalController.showLoggedInPage(this.host, false, new ReadingInfoLoginCallable(this));
        }
    }
}
