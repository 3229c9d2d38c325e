package com.evlerio.reader.domain.social.message;

/** The extra of a feed reply: the kind of feed (0 comment, 1 note, 2 book). */
public class FeedExtra {
    public final int feedType;

    FeedExtra(int feedType) {
        this.feedType = feedType;
    }
}
