package com.evlerio.reader.domain.social.message;

/** The extra of a reply message: the kind of reply. */
public class ReplyExtra {
    public static class Reply {
        public final int replyType;

        Reply(int replyType) {
            this.replyType = replyType;
        }
    }

    public final Reply reply;

    ReplyExtra(int replyType) {
        this.reply = new Reply(replyType);
    }
}
