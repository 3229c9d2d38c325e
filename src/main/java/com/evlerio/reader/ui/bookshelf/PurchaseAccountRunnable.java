/*
 * Set by PurchaseClickListener as the menu's on-closed action: clears the purchased-update flag,
 * then queries the personal account so PurchaseAccountCallback can open the purchased page.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class PurchaseAccountRunnable implements Runnable {
    final PurchaseClickListener parent;

    PurchaseAccountRunnable(PurchaseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        PersonalPrefs.get().setHasPurchasedUpdate(false);
        AccountManager.get()
                .queryAccount(PersonalAccount.class, new PurchaseAccountCallback(this));
    }
}
