package com.evlerio.reader.domain.social.message;

import java.util.Comparator;

/**
 * Newest message first: the ids grow with time and compare as strings.
 */
class MessageComparator implements Comparator<MessageItem> {
    @Override
    public int compare(MessageItem a, MessageItem b) {
        return b.messageId.compareTo(a.messageId);
    }
}
