/*
 * Orders push message items newest first by timestamp.
 */
package com.evlerio.reader.domain.cloud.push;

import java.util.Comparator;

/**
 * Sorts message items by descending timestamp, newest first.
 */
class MessagePriorityComparator implements Comparator {
    final PushManager manager;

    MessagePriorityComparator(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments are cast to PushMessageItem, so any other element type throws
        // ClassCastException.
        return compareByPriority((PushMessageItem) obj1, (PushMessageItem) obj2);
    }

    public int compareByPriority(PushMessageItem item1, PushMessageItem item2) {
        if (item1.getTimestamp() > item2.getTimestamp()) {
            return -1;
        }
        if (item1.getTimestamp() < item2.getTimestamp()) {
            return 1;
        }
        // Items with equal timestamps compare as 0. For example, timestamps 5 and 9 give -1 for
        // (9, 5) and 1 for (5, 9).
        return 0;
    }
}
