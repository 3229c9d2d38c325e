package com.evlerio.reader.domain.social.message;

public interface MessageCallback {
    void onMessagesLoaded(MessageItem[] items, boolean hasMore);

    void onMessagesFailed(MessageItem[] items, String error);
}
