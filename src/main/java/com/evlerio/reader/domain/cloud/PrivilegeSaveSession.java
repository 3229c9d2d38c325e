/*
 * Reads the privilege version stamp for the account held at construction. If that stamp differs
 * from the manager's current stamp, it starts a fresh privilege query. payload must be a String,
 * because it is cast before use. A result for an account that is no longer current is ignored.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.io.Serializable;

class PrivilegeSaveSession extends WebSession {
    final AccountHandle account;
    final Serializable payload;
    private VersionStamp remoteStamp = new VersionStamp();
    final UserPrivilegeManager manager;

    PrivilegeSaveSession(UserPrivilegeManager manager, SessionConfig config, Serializable payload) {
        super(config);
        this.manager = manager;
        this.payload = payload;
        this.account = manager.cloudAccount;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.remoteStamp = this.manager.readPrivilegeStamp(this.account.accountId, (String) this.payload);
    }

    @Override
    protected void onSessionSucceeded() {
        if (this.account.isSameAccount(this.manager.cloudAccount) && !this.manager.privilegeStamp.equals(this.remoteStamp)) {
            // Uses equals, so a difference in any one of the three stamp fields triggers the
            // query.
            this.manager.queryPrivilege(false, false, null);
        }
    }

    @Override
    protected void onSessionFailed() {
    }
}
