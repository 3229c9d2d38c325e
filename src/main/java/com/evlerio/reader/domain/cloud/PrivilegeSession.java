/*
 * Fetches the user's privilege data with the login account, then in the try step wraps it for
 * shared storage and parses its version stamp. The success step applies the result only if the
 * privilege manager still holds the same account: it stores the stamp, saves the wrapped JSON to
 * shared storage, reports the stamp to the callback and notifies the manager. Relogin is allowed
 * only for certain error codes when toSave is set.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

class PrivilegeSession extends ReloginSession {
    final AccountHandle account;
    final Account loginAccount;
    final PrivilegeQueryCallback caller;
    private JSONObject data = null;
    private WebResult<JSONObject> response = null;
    private VersionStamp stamp = new VersionStamp();

    PrivilegeSession(PrivilegeQueryCallback caller, String accountName, SessionConfig config, Account account, AccountHandle session) {
        super(accountName, config);
        this.caller = caller;
        this.loginAccount = account;
        this.account = session;
    }

    @Override
    public void onReloginSessionTry() throws Exception {
        this.response = new AccountServiceApi(this, this.loginAccount).getPrivilege();
        if (this.response.code == 0) {
            // Wrap the server data with the account key and the save time for shared storage
            this.data = new JSONObject();
            // The key is written into the server object itself, so the saved copy under __data__
            // carries it too.
            this.response.value.put("key", this.account.accountId);
            this.data.put("__data__", this.response.value);
            this.data.put("__s__", System.currentTimeMillis());
            // Parsed only on code 0; otherwise stamp stays an all-zero VersionStamp.
            this.stamp = this.caller.manager.parsePrivilegeStamp(this.response.value);
        }
    }

    @Override
    public void onReloginSessionSucceeded() {
        if (this.account.isSameAccount(this.caller.manager.cloudAccount)) {
            if (this.response.code != 0) {
                if (this.caller.callback != null) {
                    this.caller.callback.onError(this.response.code, this.response.message);
                }
                return;
            }
            // data is set whenever code is 0, which is the only path that gets past the check
            // above.
            DiagnosticLogger.get().assertTrue(this.data != null);
            // The stamp is stored before the data is shared and before the callback runs, and the
            // callback receives this same stamp.
            this.caller.manager.privilegeStamp = this.stamp;
            DkSharedStorageManager.get().putData(DkSharedStorageManager.SharedKey.USER_PRIVILEGE, this.data.toString(), false);
            if (this.caller.callback != null) {
                this.caller.callback.onOk(this.caller.manager.privilegeStamp);
            }
            this.caller.manager.notifyPrivilegeChanged();
        }
    }

    @Override
    public void onReloginSessionFailed(String errMsg) {
        // Unlike the success step, failures reach the callback whichever account is now held.
        if (this.caller.callback != null) {
            this.caller.callback.onError(-1, errMsg);
        }
    }

    @Override
    public boolean shouldRelogin() {
        return (this.response.code == 1001 || this.response.code == 1002 || this.response.code == 1003) && this.caller.toSave;
    }
}
