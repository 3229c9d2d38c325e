/*
 * Runs after the menu hides and starts an account query whose result goes to a TipAccountCallback
 * built around this runnable.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.account.AccountManager;

class TipAccountRunnable implements Runnable {
    final TipClickListener clickListener;

    TipAccountRunnable(TipClickListener tipClickListener) {
        this.clickListener = tipClickListener;
    }

    @Override
    public void run() {
        AccountManager.get().queryAccount(new TipAccountCallback(this));
    }
}
