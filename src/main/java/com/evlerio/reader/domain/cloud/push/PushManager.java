package com.evlerio.reader.domain.cloud.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.common.webservices.evlerio.DkCloudMessageInfo;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.social.message.DeleteCallback;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.domain.social.message.MessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's pushes: registers with the push client, binds the device's push token to the account
 * (again at each login),
 * keeps the device on or off the push black list (the "black_list" tag) as the "receive pushes"
 * setting says, stores each arriving message once, counts the unread broadcasts, and merges the
 * push messages with the social messages, newest first. Push tasks run when the messages change.
 */
public class PushManager implements PushSettingsListener, AccountListener {
    static final String BLACK_LIST = "black_list";
    private static PushManager sInstance = null;
    final ReaderEnv env = ReaderEnv.get();
    final List<PushTask> pushTasks = new CopyOnWriteArrayList<>();
    final PushClientBridge listenerRegistry = PushClientBridge.get();
    final PushClientBridge pushService = PushClientBridge.get();
    PushMessageManager messageManager = null;

    private PushManager() {
    }

    public static void start() {
        PushMessageManager.init();
        sInstance = new PushManager();
        AccountManager.get().addAccountListener(sInstance);
        DkApp.get().runPreReady(new PushAccountRestorer(sInstance));
        DkApp.get().runPreReady(new PushStatusInitTask(sInstance));
    }

    public static PushManager get() {
        return sInstance;
    }

    void prepare() {
        messageManager = PushMessageManager.getInstance();
    }

    public void addPushTask(PushTask task) {
        pushTasks.add(task);
    }

    public void removePushTask(PushTask task) {
        pushTasks.remove(task);
    }

    /** Binds the push token to the account the app acts for, reporting the messages not reported yet. */
    void bindAccountToken(String token) {
        new PushAccountBindSession(this, SessionConfigs.DEFAULT, AccountManager.get().getCurrentAccount(), token,
                messageManager.getUnReportMessageIds()).open();
    }

    /** Binds the device's token again when the account is the one the app acts for. */
    void bindAccount(String accountName) {
        if (accountName.equals(AccountManager.get().getCurrentAccount().getAccountName())) {
            bindAccountToken(pushService.getRegId());
        }
    }

    /** Subscribes the tag; the black list tag also puts the device on the service's black list. */
    void addTag(String tag) {
        if (pushService.subscribe(tag) && BLACK_LIST.equals(tag)) {
            new BlackListUpdateSession(this, SessionConfigs.DEFAULT, pushService.getRegId()).open();
        }
    }

    void removeTag(String tag) {
        if (pushService.unsubscribe(tag) && BLACK_LIST.equals(tag)) {
            new BlackListUpdateSession(this, SessionConfigs.DEFAULT, pushService.getRegId()).open();
        }
    }

    /** The "receive pushes" setting: off puts the device on the black list, on takes it off. */
    public void setReceivePushes(boolean receive) {
        new BlackListCallback(this, this).onEnabledChanged(!receive);
    }

    /** A new token of a signed-in account is bound to it, and the device's black list state is checked. */
    @Override
    public void onTokenChanged(String token) {
        if (AccountManager.get().isLoggedIn()) {
            env.setPrefString(ReaderEnv.PrivatePref.PERSONAL, "mi_push_notify_account",
                    AccountManager.get().getCurrentAccount().getAccountName());
            env.setPrefString(ReaderEnv.PrivatePref.PERSONAL, "mi_push_notify_account_token", token);
            bindAccountToken(token);
            new BlackListCheckSession(this, SessionConfigs.DEFAULT, token).open();
        }
    }

    /** A login binds the device's token to the new account, as a new token does. */
    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        onTokenChanged(pushService.getRegId());
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }

    @Override
    public void onEnabledChanged(boolean blackListed) {
        env.setReceivePushes(!blackListed);
    }

    /** Runs the push tasks on the main thread. */
    public void refreshMessages() {
        new Handler(Looper.getMainLooper()).post(new CacheListenerNotifier(this));
    }

    /** Stores an arriving message; null when it arrived before. */
    DkCloudPushMessage onMessageArrived(String miMsgId, boolean direct, DkCloudMessageInfo info) {
        Pair<DkCloudPushMessage, Boolean> added = messageManager.addMessage(miMsgId, direct, info);
        if (added.second) {
            refreshMessages();
        }
        return added.first;
    }

    public int getUnreadCount() {
        return messageManager.getUnreadBroadcastCount();
    }

    public void clearUnread() {
        messageManager.clearUnreadBroadcast();
        refreshMessages();
    }

    /** The user opened a push message: it is read, and its opening is reported to the push client. */
    public void openMessage(DkCloudPushMessage message) {
        messageManager.removeUnreadBroadcast(message.getCloudId());
        messageManager.markReported(message);
        refreshMessages();
    }

    /**
     * A page of the social messages merged with the push messages, newest first; the push messages
     * all come with the first page (0: received at any time; 1: before the epoch's first millisecond, none).
     */
    public void loadMessages(int start, int count, MessageBatchListener listener) {
        DkMessagesManager.get().loadMessages(start, count, start == 0,
                new MessageBatchCallbackAdapter(this, start == 0 ? 0 : 1, listener));
    }

    static void deliverMessages(PushManager manager, long receivedBefore, MessageItem[] items, boolean hasMore,
            MessageBatchListener listener) {
        List<PushMessageItem> all = new ArrayList<>(PushMessageItem.fromSocialMessages(items));
        all.addAll(PushMessageItem.fromPushMessages(manager.messageManager.getMessagesReceivedBefore(receivedBefore)));
        Collections.sort(all, new MessagePriorityComparator(manager));
        listener.onMessages(all.toArray(new PushMessageItem[0]), hasMore);
    }

    /** Deletes social messages at the service; the push messages go from the device once that succeeded. */
    public void deleteMessages(List<PushMessageItem> items, DeleteCallback callback) {
        List<MessageItem> social = new ArrayList<>();
        List<DkCloudPushMessage> pushes = new ArrayList<>();
        for (PushMessageItem item : items) {
            if (item.socialMessage != null) {
                social.add(item.socialMessage);
            } else {
                pushes.add(item.pushMessage);
            }
        }
        MessageSyncCallback done = new MessageSyncCallback(this, pushes, callback);
        if (social.isEmpty()) {
            done.onDeleteSucceeded();
        } else {
            DkMessagesManager.get().deleteMessages(social, done);
        }
    }
}
