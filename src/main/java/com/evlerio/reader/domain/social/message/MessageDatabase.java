package com.evlerio.reader.domain.social.message;

import android.content.Context;

import com.evlerio.reader.common.cache.CacheStores;
import com.evlerio.reader.common.cache.CacheFilter;
import com.evlerio.reader.common.cache.ItemRange;
import com.evlerio.reader.common.cache.PersistentListCache;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.Collection;
import java.util.Comparator;

/**
 * The social messages of one account as the device keeps them, newest first, with the unread ids
 * and the read and unread thresholds. Used under DkMessagesManager.LOCK.
 */
class MessageDatabase extends PersistentListCache<MessageItem> {
    MessageDatabase(Context context, AccountHandle account, String cacheName) {
        super(cacheName + "_" + account.accountId, CacheStores.DEFAULT, new MessageListCacheHelper(), 1000);
    }

    void init() {
        upgradeVersion(1);
    }

    @Override
    public DkMessagesManager.DkMessagesInfo queryInfo() {
        return (DkMessagesManager.DkMessagesInfo) super.queryInfo();
    }

    @Override
    public Collection<MessageItem> queryItems(CacheFilter<MessageItem> filter, Comparator<MessageItem> comparator,
            ItemRange range) {
        return super.queryItems(filter, comparator == null ? new MessageComparator() : comparator, range);
    }
}
