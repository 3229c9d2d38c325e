/*
 * Creates the manager's session for the given account on whichever thread runs it, built from the
 * manager's context and the account's id.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.reader.domain.account.UserAccount;

class CreateSessionTask implements Runnable {
    final CloudDriveBookManager manager;
    final UserAccount account;

    CreateSessionTask(CloudDriveBookManager manager, UserAccount userAccount) {
        this.manager = manager;
        this.account = userAccount;
    }

    @Override
    public void run() {
        // The diagnostic check expects any earlier session to have been released first.
        DiagnosticLogger.get().assertTrue(this.manager.session == null);
        this.manager.session = new BookshelfSession(this.manager, this.manager.context, this.account.getAccountId());
    }
}
