package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.domain.social.message.MessageItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds either a social message or a push message. The factory methods set exactly one of the two.
 */
public class PushMessageItem {
    public MessageItem socialMessage = null;
    public DkCloudPushMessage pushMessage = null;

    public long getTimestamp() {
        // Push times are already milliseconds. Social createTime is multiplied by 1000, so
        // 1500000000 becomes 1500000000000. With neither set, the result is 0.
        return this.pushMessage != null ? this.pushMessage.getReceivedDate().getTime() : this.socialMessage != null ? this.socialMessage.createTime * 1000L : 0L;
    }

    /**
     * The array must be non-null. The list keeps the array's order.
     */
    static List<PushMessageItem> fromSocialMessages(MessageItem[] messageItemArr) {
        List pushMessageItem = new LinkedList();
        for (int i = 0; i < messageItemArr.length; i++) {
            PushMessageItem pushMessageItem2 = new PushMessageItem();
            pushMessageItem2.socialMessage = messageItemArr[i];
            pushMessageItem.add(pushMessageItem2);
        }
        return pushMessageItem;
    }

    static List<PushMessageItem> fromPushMessages(DkCloudPushMessage[] dkCloudPushMessageArr) {
        List pushMessageItem = new LinkedList();
        for (int i = 0; i < dkCloudPushMessageArr.length; i++) {
            PushMessageItem pushMessageItem2 = new PushMessageItem();
            pushMessageItem2.pushMessage = dkCloudPushMessageArr[i];
            pushMessageItem.add(pushMessageItem2);
        }
        return pushMessageItem;
    }
}
