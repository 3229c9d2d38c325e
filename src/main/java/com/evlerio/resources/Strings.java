package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    // cloud and messages
    public static final int personal__comment_message_item_view__reply_type_text = R.string.personal__comment_message_item_view__reply_type_text;
    public static final int personal__comment_message_item_view__like_type_text = R.string.personal__comment_message_item_view__like_type_text;
    public static final int personal__comment_message_item_view__reply_of_reply_type_text = R.string.personal__comment_message_item_view__reply_of_reply_type_text;
    public static final int personal__comment_message_item_view__vote_type_text = R.string.personal__comment_message_item_view__vote_type_text;
    public static final int personal__comment_message_item_view__tip_type_text = R.string.personal__comment_message_item_view__tip_type_text;
    public static final int personal__comment_feed_message_item_view__reply_type_text = R.string.personal__comment_feed_message_item_view__reply_type_text;
    public static final int personal__note_feed_message_item_view__reply_type_text = R.string.personal__note_feed_message_item_view__reply_type_text;
    public static final int personal__book_feed_message_item_view__reply_type_text = R.string.personal__book_feed_message_item_view__reply_type_text;
    public static final int personal__feed_message_item_view__reply_type_text = R.string.personal__feed_message_item_view__reply_type_text;
    public static final int personal__feed_message_item_view__reply_of_reply_type_text = R.string.personal__feed_message_item_view__reply_of_reply_type_text;
    public static final int personal__feed_message_item_view__reply_type_text_v4 = R.string.personal__feed_message_item_view__reply_type_text_v4;
    public static final int personal__feed_message_item_view__vote_type_text = R.string.personal__feed_message_item_view__vote_type_text;
}
