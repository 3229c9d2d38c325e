/*
 * Singleton that holds the signed-in account handle and the cached favourite-book count, and tells
 * registered listeners when they change. The count is first read from personal prefs. A startup
 * task later hooks the account listener and a shared-storage listener, and either one can trigger
 * refresh. A refresh queries the account, and FavBooksQueryCallback then opens
 * FavBooksSyncSession, which writes the new count back into this object and into prefs and calls
 * notifyListeners. The non-private fields are read and written directly by those helper classes in
 * the package.
 */
package com.evlerio.reader.domain.cloud;

import android.content.Context;

import com.evlerio.core.app.Feature;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.async.callback.AsyncCallbacks;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public class CloudManager implements Feature, SharedStorageListener {
    private static final SingletonHolder<CloudManager> instances = new SingletonHolder<>();
    private final Context context;
    private final LinkedList<CloudChangeListener> listeners = new LinkedList();
    final AccountManager accountManager;
    final AccountListener loginListener;
    AccountHandle cloudAccount;
    int favCount = 0;

    private CloudManager(Context context, AccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
        this.loginListener = new CloudAccountListener(this);
        this.cloudAccount = new AccountHandle(this.accountManager.getAccount());
        this.favCount = PersonalPrefs.get().getFavCount();
        // Listener registration is deferred to FavCountStartupTask through runPreReady instead of
        // being done in the constructor.
        DkApp.get().runPreReady(new FavCountStartupTask(this));
    }

    public static void initialize(Context context, AccountManager accountManager) {
        instances.set(new CloudManager(context, accountManager));
    }

    public static CloudManager getInstance() {
        return instances.get();
    }

    public void addListener(CloudChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(CloudChangeListener listener) {
        this.listeners.remove(listener);
    }

    public int getFavCount() {
        return this.favCount;
    }

    public void refresh(AsyncCallback<Void> callback) {
        // Passes rightNow false, begin 0 and count 0, so syncing happens only while cloudAccount
        // holds an account.
        refreshIfNeeded(false, false, 0, 0);
    }

    @Override
    public void onSharedDataChanged(DkSharedStorageManager.SharedKey key, Serializable oldData) {
        refresh(AsyncCallbacks.DEFAULT);
    }

    @Override
    public void onSharedDataRemoved(DkSharedStorageManager.SharedKey key) {
        refresh(AsyncCallbacks.DEFAULT);
    }

    private void refreshIfNeeded(boolean rightNow, boolean refresh, int begin, int count) {
        // rightNow true forces a query even when the handle is empty.
        if (rightNow || !this.cloudAccount.isEmpty()) {
            syncAccount(rightNow, begin, count);
        }
    }

    private void syncAccount(boolean rightNow, int begin, int count) {
        this.accountManager.queryAccount(new FavBooksQueryCallback(this, begin, count, rightNow));
    }

    final void notifyListeners() {
        // Listeners run in the order they were added; adding or removing one from inside onChanged
        // makes this LinkedList iterator throw ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CloudChangeListener) it.next()).onChanged();
        }
    }
}
