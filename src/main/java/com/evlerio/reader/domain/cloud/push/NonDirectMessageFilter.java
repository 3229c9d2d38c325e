/*
 * A cache filter over DkCloudPushMessage that keeps only messages whose getIsDirect returns false.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.cache.CacheQueryResult;
import com.evlerio.reader.common.cache.CacheFilter;

class NonDirectMessageFilter implements CacheFilter<DkCloudPushMessage> {
    private static final boolean assertionsDisabled;
    final PushMessageManager manager;

    NonDirectMessageFilter(PushMessageManager pushMessageManager) {
        this.manager = pushMessageManager;
    }

    @Override
    public boolean accept(DkCloudPushMessage dkCloudPushMessage) {
        return !dkCloudPushMessage.getIsDirect();
    }

    @Override
    public CacheQueryResult getQueryResult() {
        // This returns null when assertions are off for PushMessageManager and throws
        // AssertionError when they are on, so the filter supplies no query result.
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    static {
        boolean disabled;
        // The flag follows PushMessageManager's assertion status, not this class's own.
        if (PushMessageManager.class.desiredAssertionStatus()) {
            disabled = false;
        } else {
            disabled = true;
        }
        assertionsDisabled = disabled;
    }
}
