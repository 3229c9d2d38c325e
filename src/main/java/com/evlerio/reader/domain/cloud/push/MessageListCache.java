/*
 * A persistent list cache for push messages whose stored record holds unread account ids, unread
 * broadcast ids and unreported ids. Each read of that record goes through getPushMessagesInfo. On
 * a record's first read it fills empty id arrays and saves them. On a record that came from the
 * legacy store it writes the record back once.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.cache.CacheStores;
import com.evlerio.reader.common.cache.PersistentListCache;

/**
 * Cache for push message info.
 */
public class MessageListCache extends PersistentListCache {

    public MessageListCache() {
        // Keys in the default store use this prefix. MessageListCacheHandler handles the list
        // entries.
        super("PushMessageCachePrefix", CacheStores.DEFAULT, new MessageListCacheHandler(), 200);
    }

    @Override
    public Object queryInfo() {
        // Callers of the generic queryInfo therefore also get the initialized record.
        return getPushMessagesInfo();
    }

    public void upgradeToVersion3() {
        upgradeVersion(3);
    }

    public DkCloudPushMessagesInfo getPushMessagesInfo() {
        DkCloudPushMessagesInfo pushInfo = (DkCloudPushMessagesInfo) super.queryInfo();

        // On a fresh record, the id arrays are replaced with empty ones and saved, so callers
        // never have to handle a half-built record.
        if (!pushInfo.mInit) {
            pushInfo.mInit = true;
            pushInfo.mUnreadAccountMessageIds = new String[0];
            pushInfo.mUnreadBroadcastMessageIds = new String[0];
            pushInfo.mUnReportMessageIds = new String[0];
            pushInfo.mFromLegacyStore = false;
            updateInfo(pushInfo);
        } else if (pushInfo.mFromLegacyStore) {
            // The legacy record is written through updateInfo first. The flag is cleared on the
            // returned object only after that write.
            updateInfo(pushInfo);
            pushInfo.mFromLegacyStore = false;
        }

        return pushInfo;
    }

    /** The ids the push messages are listed under, beside the messages themselves. */
    public static class DkCloudPushMessagesInfo {
        /**
         * Stays false until getPushMessagesInfo has filled and saved the record once.
         */
        public boolean mInit = false;
        public boolean mFromLegacyStore = false;
        public String[] mUnreadAccountMessageIds = new String[0];
        public String[] mUnreadBroadcastMessageIds = new String[0];
        public String[] mUnReportMessageIds = new String[0];
    }
}
