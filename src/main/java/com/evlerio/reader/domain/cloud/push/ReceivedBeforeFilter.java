/*
 * A cache filter that accepts DkCloudPushMessage entries received strictly before a cutoff in
 * milliseconds. getQueryResult returns null with PushMessageManager assertions off and throws
 * AssertionError otherwise.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.cache.CacheQueryResult;
import com.evlerio.reader.common.cache.CacheFilter;

class ReceivedBeforeFilter implements CacheFilter<DkCloudPushMessage> {
    private static final boolean assertionsDisabled;
    final PushMessageManager manager;
    final long receivedBefore;

    ReceivedBeforeFilter(PushMessageManager pushMessageManager, long j) {
        this.manager = pushMessageManager;
        this.receivedBefore = j;
    }

    @Override
    public boolean accept(DkCloudPushMessage dkCloudPushMessage) {
        // A cutoff of zero accepts every message. With a cutoff of 1000, a message received at 999
        // passes and one received at 1000 is rejected.
        return this.receivedBefore == 0 || dkCloudPushMessage.getReceivedDate().getTime() < this.receivedBefore;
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
