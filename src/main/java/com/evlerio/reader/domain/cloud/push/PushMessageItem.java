/*
 * Puts either a social MessageItem or a DkCloudPushMessage behind one type, with factories that
 * wrap an array of either kind into a LinkedList in array order.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.domain.social.message.MessageItem;

import java.util.LinkedList;
import java.util.List;

public class PushMessageItem {
    public MessageItem socialMessage = null;
    public DkCloudPushMessage pushMessage = null;

    public long getTimestamp() {
        // The push message wins when both are set and uses its received date in milliseconds.
        // Otherwise createTime is scaled by 1000, so createTime 5 gives 5000, and with neither set
        // the result is 0.
        return this.pushMessage != null ? this.pushMessage.getReceivedDate().getTime() : this.socialMessage != null ? this.socialMessage.createTime * 1000L : 0L;
    }

    static List<PushMessageItem> fromSocialMessages(MessageItem[] messages) {
        List items = new LinkedList();
        // A null array throws NullPointerException, and an empty array gives an empty list.
        for (int i = 0; i < messages.length; i++) {
            PushMessageItem item = new PushMessageItem();
            item.socialMessage = messages[i];
            items.add(item);
        }
        return items;
    }

    static List<PushMessageItem> fromPushMessages(DkCloudPushMessage[] messages) {
        List items = new LinkedList();
        for (int i = 0; i < messages.length; i++) {
            PushMessageItem item = new PushMessageItem();
            item.pushMessage = messages[i];
            items.add(item);
        }
        return items;
    }
}
