/*
 * Receives a batch of PushMessageItem entries together with a boolean flag.
 */
package com.evlerio.reader.domain.cloud.push;

public interface MessageBatchListener {
    void onMessages(PushMessageItem[] pushMessageItemArr, boolean z);
}
