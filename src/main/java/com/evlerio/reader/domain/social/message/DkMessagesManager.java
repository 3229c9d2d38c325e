package com.evlerio.reader.domain.social.message;

import android.content.Context;

import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.RunningStateListener;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account's social message centre: pages of messages from the message service, kept on the
 * device per account; the unread ones, fetched on login and whenever the app comes to the
 * foreground; marking them read; deleting messages. Unread listeners hear the unread count.
 */
public class DkMessagesManager implements AccountListener, RunningStateListener {
    /** Hears the number of unread messages. */
    public interface UnreadListener {
        void onUnreadChanged(int unreadCount);
    }

    /** Where the manager registers to hear a kind of change. */
    interface Notifier {
        void addListener(DkMessagesManager manager);
    }

    /** What the device keeps beside an account's messages. */
    public static class DkMessagesInfo {
        public String[] mUnreadMessageIds = new String[0];
        public String mUnreadThreshold = "";
        public String mReadThreshold = "";
    }

    static final Object LOCK = new Object();
    private static final SingletonHolder<DkMessagesManager> instances = new SingletonHolder<>();
    final Context context;
    final String cacheName = "social_messages";
    final int[] messageTypes = {5, 6, 10, 14, 15, 17, 18, 19};
    final AccountManager accountManager;
    final Notifier accountNotifier = new AccountNotifier();
    final Notifier statusNotifier = new RunningStateNotifier();
    AccountHandle currentAccount;
    boolean endReached = false;
    boolean hasMore = true;
    private String[] unreadIds = new String[0];
    private final List<UnreadListener> unreadListeners = new CopyOnWriteArrayList<>();

    private DkMessagesManager(Context context, AccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
        this.currentAccount = new AccountHandle(accountManager.getAccount());
        DkApp.get().runPreReady(new RefreshRunnable(this));
    }

    public static void start(Context context, AccountManager accountManager) {
        instances.set(new DkMessagesManager(context.getApplicationContext(), accountManager));
    }

    public static DkMessagesManager get() {
        return instances.get();
    }

    /** A page of messages, newest first; a load from 0 asks the service again from the start. */
    public void loadMessages(int start, int count, boolean forceRefresh, MessageCallback callback) {
        accountManager.queryAccount(new AccountLoadListener(this, start, count, callback, forceRefresh));
    }

    public void deleteMessages(List<MessageItem> messages, DeleteCallback callback) {
        accountManager.queryAccount(new DeleteAccountListener(this, messages, callback));
    }

    /** The messages held on the device by their ids. */
    public void queryItems(Collection<String> messageIds, MessageCallback callback) {
        new QueryItemsSession(this, SessionConfigs.DEFAULT, messageIds, currentAccount, callback).open();
    }

    /** Marks the unread messages read, at the message service and on the device. */
    public void markRead() {
        new MarkReadSession(this, SessionConfigs.DEFAULT, currentAccount).open();
    }

    public int getUnreadCount() {
        return unreadIds.length;
    }

    public void addUnreadListener(UnreadListener listener) {
        unreadListeners.add(listener);
    }

    public void removeUnreadListener(UnreadListener listener) {
        unreadListeners.remove(listener);
    }

    /** Fetches the unread messages of a signed-in account, then tells the unread ones the device holds. */
    public void refresh() {
        if (accountManager.isLoggedIn()) {
            new UnreadQuerySession(this, currentAccount).open();
        } else {
            new FetchUnreadSession(this, SessionConfigs.DEFAULT, currentAccount).open();
        }
    }

    void notifyUnreadCleared() {
        updateUnreadIds(this, new String[0]);
    }

    static void updateUnreadIds(DkMessagesManager manager, String[] ids) {
        manager.unreadIds = ids == null ? new String[0] : ids;
        for (UnreadListener each : manager.unreadListeners) {
            each.onUnreadChanged(manager.unreadIds.length);
        }
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        currentAccount = new AccountHandle(account);
        endReached = false;
        hasMore = true;
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        refresh();
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        currentAccount = new AccountHandle(accountManager.getAccount());
        endReached = false;
        hasMore = true;
        updateUnreadIds(this, new String[0]);
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }

    @Override
    public void onRunningStateChanged(ManagedApp app, ManagedApp.RunningState oldState, ManagedApp.RunningState newState) {
        if (newState == ManagedApp.RunningState.FOREGROUND) {
            refresh();
        }
    }
}
