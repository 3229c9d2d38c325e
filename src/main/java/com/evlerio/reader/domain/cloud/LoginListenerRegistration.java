/*
 * Runnable that registers the purchased-books manager's login listener with that manager's account
 * manager when it is run.
 */
package com.evlerio.reader.domain.cloud;

class LoginListenerRegistration implements Runnable {
    final DkUserPurchasedBooksManager manager;

    LoginListenerRegistration(DkUserPurchasedBooksManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.accountManager.addAccountListener(this.manager.loginListener);
    }
}
