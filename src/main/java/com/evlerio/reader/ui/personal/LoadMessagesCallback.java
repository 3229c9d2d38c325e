package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.social.message.MessageCallback;
import com.evlerio.reader.domain.social.message.MessageItem;
import com.evlerio.reader.ui.general.DkToast;

import java.util.Arrays;

/**
 * Puts a loaded page of messages in the list: the first page in place of what it held.
 */
class LoadMessagesCallback implements MessageCallback {
    final MessageCenterContentView view;
    final boolean first;

    LoadMessagesCallback(MessageCenterContentView view, boolean first) {
        this.view = view;
        this.first = first;
    }

    @Override
    public void onMessagesLoaded(MessageItem[] items, boolean hasMore) {
        if (first) {
            view.messages.clear();
        }
        view.messages.addAll(Arrays.asList(items));
        view.getAdapter().onLoadFinished(hasMore);
    }

    @Override
    public void onMessagesFailed(MessageItem[] items, String error) {
        view.getAdapter().onLoadFailed();
        if (error != null && !error.isEmpty()) {
            DkToast.makeText(view.getContext(), error, 0).show();
        }
    }
}
