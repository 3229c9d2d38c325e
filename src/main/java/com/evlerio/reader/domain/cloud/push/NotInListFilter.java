/*
 * A cache filter that rejects any DkCloudPushMessage whose cloud id matches one in the given list
 * and keeps the rest. getQueryResult yields null with PushMessageManager assertions off and throws
 * AssertionError with them on.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.cache.CacheQueryResult;
import com.evlerio.reader.common.cache.CacheFilter;

import java.util.List;

class NotInListFilter implements CacheFilter<DkCloudPushMessage> {
    private static final boolean assertionsDisabled;
    final PushMessageManager manager;
    final List messages;

    NotInListFilter(PushMessageManager pushMessageManager, List list) {
        this.manager = pushMessageManager;
        this.messages = list;
    }

    @Override
    public boolean accept(DkCloudPushMessage dkCloudPushMessage) {
        // Each call scans the list linearly, so n cached messages against m listed ones cost up to
        // n times m id comparisons, and an empty list accepts everything.
        for (DkCloudPushMessage listed : (List<DkCloudPushMessage>) this.messages) {
            // Messages are matched by cloud id, not by object identity, and a listed message with
            // a null cloud id throws NullPointerException here.
            if (listed.getCloudId().equals(dkCloudPushMessage.getCloudId())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public CacheQueryResult getQueryResult() {
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    static {
        boolean disabled;
        if (PushMessageManager.class.desiredAssertionStatus()) {
            disabled = false;
        } else {
            disabled = true;
        }
        assertionsDisabled = disabled;
    }
}
