package com.evlerio.reader.domain.cloud.push;

import android.text.TextUtils;
import android.util.Pair;

import com.evlerio.reader.common.webservices.evlerio.DkCloudMessageInfo;
import com.evlerio.reader.domain.cloud.push.MessageListCache.DkCloudPushMessagesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide store of push messages plus their unread-broadcast and unreported id lists. Most
 * cache access is serialized on one static lock.
 */
public class PushMessageManager {
    private static PushMessageManager instance = null;
    private static final Object lock = new Object();
    private MessageListCache cache = null;

    private PushMessageManager() {
    }

    /**
     * Must run before getInstance, which returns null until then. Calling it again replaces the
     * instance, and the new instance builds its own cache.
     */
    public static void init() {
        instance = new PushMessageManager();
    }

    public static PushMessageManager getInstance() {
        return instance;
    }

    /**
     * The cache is built lazily on first use and upgraded once before any query runs.
     */
    private MessageListCache getCache() {
        if (this.cache == null) {
            this.cache = new MessageListCache();
            this.cache.upgradeToVersion3();
        }
        return this.cache;
    }

    /**
     * Returns (message, true) for a new message id and (null, false) for an id already cached.
     * Duplicates are neither stored nor counted.
     */
    protected Pair<DkCloudPushMessage, Boolean> addMessage(String miServerMsgId, boolean isDirect, DkCloudMessageInfo info) {
        Pair<DkCloudPushMessage, Boolean> pair;
        synchronized (lock) {
            MessageListCache cache = getCache();
            if (((DkCloudPushMessage) cache.queryItem(info.mMessageId)) == null) {
                DkCloudPushMessage dkCloudPushMessage = new DkCloudPushMessage(miServerMsgId, isDirect, info);
                cache.insertItem(dkCloudPushMessage);
                DkCloudPushMessagesInfo pushMessagesInfo = cache.getPushMessagesInfo();
                List arrayList = new ArrayList();
                // The new cloud id is appended to both the unreported list and the unread
                // broadcast list, so two unread ids become three.
                arrayList.addAll(Arrays.asList(pushMessagesInfo.mUnReportMessageIds));
                arrayList.add(dkCloudPushMessage.getCloudId());
                pushMessagesInfo.mUnReportMessageIds = (String[]) arrayList.toArray(new String[0]);
                arrayList = new ArrayList();
                arrayList.addAll(Arrays.asList(pushMessagesInfo.mUnreadBroadcastMessageIds));
                arrayList.add(dkCloudPushMessage.getCloudId());
                pushMessagesInfo.mUnreadBroadcastMessageIds = (String[]) arrayList.toArray(new String[0]);
                cache.updateInfo(pushMessagesInfo);
                pair = new Pair(dkCloudPushMessage, Boolean.valueOf(true));
            } else {
                pair = new Pair(null, Boolean.valueOf(false));
            }
        }
        return pair;
    }

    protected DkCloudPushMessage getMessage(String cloudId) {
        DkCloudPushMessage message;
        if (TextUtils.isEmpty(cloudId)) {
            message = null;
        } else {
            synchronized (lock) {
                message = (DkCloudPushMessage) getCache().queryItem(cloudId);
            }
        }
        return message;
    }

    protected int getUnreadBroadcastCount() {
        int i;
        synchronized (lock) {
            i = 0 + getCache().getPushMessagesInfo().mUnreadBroadcastMessageIds.length;
        }
        return i;
    }

    protected void clearUnreadBroadcast() {
        // When the count is zero, the update is skipped and no write happens.
        if (getUnreadBroadcastCount() > 0) {
            synchronized (lock) {
                DkCloudPushMessagesInfo pushMessagesInfo = getCache().getPushMessagesInfo();
                pushMessagesInfo.mUnreadBroadcastMessageIds = new String[0];
                getCache().updateInfo(pushMessagesInfo);
            }
        }
    }

    protected String[] getUnReportMessageIds() {
        String[] strArr;
        synchronized (lock) {
            strArr = getCache().getPushMessagesInfo().mUnReportMessageIds;
        }
        return strArr;
    }

    /**
     * Removes every entry equal to messageId. TextUtils.equals treats two nulls as equal.
     */
    protected void removeUnreadBroadcast(String messageId) {
        if (getUnreadBroadcastCount() > 0) {
            synchronized (lock) {
                DkCloudPushMessagesInfo pushMessagesInfo = getCache().getPushMessagesInfo();
                List remaining = new LinkedList();
                for (String id : pushMessagesInfo.mUnreadBroadcastMessageIds) {
                    if (!TextUtils.equals(id, messageId)) {
                        remaining.add(id);
                    }
                }
                pushMessagesInfo.mUnreadBroadcastMessageIds = (String[]) remaining.toArray(new String[0]);
                getCache().updateInfo(pushMessagesInfo);
            }
        }
    }

    /**
     * Empties the unreported list regardless of its size and writes it back.
     */
    protected void clearUnReportIds() {
        synchronized (lock) {
            MessageListCache cache = getCache();
            DkCloudPushMessagesInfo pushMessagesInfo = cache.getPushMessagesInfo();
            pushMessagesInfo.mUnReportMessageIds = new String[0];
            cache.updateInfo(pushMessagesInfo);
        }
    }

    /**
     * A value of 0 returns every cached message. Otherwise only messages received strictly before
     * receivedBefore are returned.
     */
    protected DkCloudPushMessage[] getMessagesReceivedBefore(long receivedBefore) {
        return (DkCloudPushMessage[]) getCache().queryItems(new ReceivedBeforeFilter(this, receivedBefore), null, null).toArray(new DkCloudPushMessage[0]);
    }

    // Keeps only the non-direct messages in the cache.
    protected void removeDirectMessages() {
        synchronized (lock) {
            MessageListCache cache = getCache();
            cache.replaceWithItems((DkCloudPushMessage[]) cache.queryItems(new NonDirectMessageFilter(this), null, null).toArray(new DkCloudPushMessage[0]));
        }
    }

    // Keeps only the cached messages whose cloud id is not in the given list.
    public void removeMessages(List<DkCloudPushMessage> list) {
        synchronized (lock) {
            MessageListCache cache = getCache();
            cache.replaceWithItems((DkCloudPushMessage[]) cache.queryItems(new NotInListFilter(this, list), null, null).toArray(new DkCloudPushMessage[0]));
        }
    }

    /**
     * Messages already marked are skipped. Otherwise both the passed object and the cached copy
     * are marked and saved, and then the id is reported.
     */
    protected void markReported(DkCloudPushMessage message) {
        if (!message.getIsReportMiServer()) {
            message.markReportMiServer();
            DkCloudPushMessage cached = (DkCloudPushMessage) getCache().queryItem(message.getCloudId());
            assert cached != null;
            cached.markReportMiServer();
            getCache().updateItem(cached);
            PushClientBridge.get().reportMessage(message.getMiServerMsgId());
        }
    }
}
