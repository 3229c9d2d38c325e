package com.evlerio.reader.domain.cloud;

import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in account's privileges (its VIP data). They are queried from the account service
 * and saved in shared storage (USER_PRIVILEGE) with the account's key; their version stamp (three
 * update times) tells whether a copy that another part wrote there is newer, and then they are
 * queried again. Listeners hear the stamp of each new privilege.
 */
public class UserPrivilegeManager implements AccountListener, SharedStorageListener {
    private static final SingletonHolder<UserPrivilegeManager> instances = new SingletonHolder<>();
    final AccountManager accountManager;
    AccountHandle cloudAccount;
    VersionStamp privilegeStamp = new VersionStamp();
    private final List<StampCallback> listeners = new CopyOnWriteArrayList<>();

    private UserPrivilegeManager(AccountManager accountManager) {
        this.accountManager = accountManager;
        this.cloudAccount = new AccountHandle(accountManager.getAccount());
        DkApp.get().runPreReady(new PrivilegeSaveTask(this));
    }

    public static void start(AccountManager accountManager) {
        instances.set(new UserPrivilegeManager(accountManager));
    }

    public static UserPrivilegeManager get() {
        return instances.get();
    }

    public void addListener(StampCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(StampCallback listener) {
        listeners.remove(listener);
    }

    public VersionStamp getPrivilegeStamp() {
        return privilegeStamp;
    }

    /** The saved privileges of the account, or null. */
    public JSONObject getPrivilege() {
        JSONObject saved = readSaved(cloudAccount.accountId, DkSharedStorageManager.get().getString(
                DkSharedStorageManager.SharedKey.USER_PRIVILEGE.name()));
        return saved == null ? null : saved.optJSONObject("__data__");
    }

    /**
     * Queries the privileges; unless rightNow, only for a signed-in account. relogin lets an expired
     * login log in again. The callback, if any, gets the new stamp.
     */
    public void queryPrivilege(boolean rightNow, boolean relogin, AsyncCallback<VersionStamp> callback) {
        if (rightNow || accountManager.isLoggedIn()) {
            accountManager.queryAccount(new PrivilegeQueryCallback(this, callback, relogin));
        } else if (callback != null) {
            callback.onError(-1, "");
        }
    }

    /** Takes the stamp of the privileges saved for the account; refresh then queries them. */
    void restorePrivilege(boolean refresh) {
        privilegeStamp = readPrivilegeStamp(cloudAccount.accountId,
                DkSharedStorageManager.get().getString(DkSharedStorageManager.SharedKey.USER_PRIVILEGE.name()));
        if (refresh) {
            queryPrivilege(false, false, null);
        }
    }

    /** The stamp of saved privileges, when they are the account's; else an empty stamp. */
    VersionStamp readPrivilegeStamp(String accountId, String json) {
        JSONObject saved = readSaved(accountId, json);
        return saved == null ? new VersionStamp() : parsePrivilegeStamp(saved.optJSONObject("__data__"));
    }

    private static JSONObject readSaved(String accountId, String json) {
        try {
            JSONObject saved = new JSONObject(json);
            JSONObject data = saved.optJSONObject("__data__");
            return data != null && accountId.equals(data.optString("key")) ? saved : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The three update times of a privilege object ("stamps"). */
    VersionStamp parsePrivilegeStamp(JSONObject privilege) {
        VersionStamp stamp = new VersionStamp();
        JSONArray stamps = privilege == null ? null : privilege.optJSONArray("stamps");
        if (stamps != null) {
            stamp.first = stamps.optLong(0);
            stamp.second = stamps.optLong(1);
            stamp.third = stamps.optLong(2);
        }
        return stamp;
    }

    void notifyPrivilegeChanged() {
        for (StampCallback each : listeners) {
            each.onStamp(privilegeStamp);
        }
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        cloudAccount = new AccountHandle(account);
        restorePrivilege(false);
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        queryPrivilege(false, false, null);
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        cloudAccount = new AccountHandle();
        privilegeStamp = new VersionStamp();
        notifyPrivilegeChanged();
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }

    @Override
    public void onSharedDataChanged(DkSharedStorageManager.SharedKey key, Serializable oldData) {
        new PrivilegeSaveSession(this, SessionConfigs.DEFAULT, DkSharedStorageManager.get().getString(key.name())).open();
    }

    @Override
    public void onSharedDataRemoved(DkSharedStorageManager.SharedKey key) {
        privilegeStamp = new VersionStamp();
        notifyPrivilegeChanged();
    }
}
