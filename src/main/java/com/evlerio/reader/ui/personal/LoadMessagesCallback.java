package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.push.MessageBatchListener;
import com.evlerio.reader.domain.cloud.push.PushMessageItem;

import java.util.Arrays;

/**
 * Puts a loaded page of messages in the list: the first page in place of what it held.
 */
class LoadMessagesCallback implements MessageBatchListener {
    final MessageCenterContentView view;
    final boolean first;

    LoadMessagesCallback(MessageCenterContentView view, boolean first) {
        this.view = view;
        this.first = first;
    }

    @Override
    public void onMessages(PushMessageItem[] items, boolean hasMore) {
        if (first) {
            view.messages.clear();
        }
        view.messages.addAll(Arrays.asList(items));
        view.getAdapter().onLoadFinished(hasMore);
    }
}
