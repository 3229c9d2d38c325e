package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    public static final int general__shared__network_error = R.string.general__shared__network_error;
    public static final int general__shared__hard_working = R.string.general__shared__hard_working;
    public static final int general__shared__book_title_marks = R.string.general__shared__book_title_marks;
    public static final int personal__miaccount_change_nickname_view__failed = R.string.personal__miaccount_change_nickname_view__failed;
    public static final int share_succeed = R.string.share_succeed;
    public static final int share_failed = R.string.share_failed;
    public static final int share_cancel = R.string.share_cancel;
    public static final int gen_bitmap_fail = R.string.gen_bitmap_fail;
    public static final int share__book_to_weixin_multi_title = R.string.share__book_to_weixin_multi_title;
    public static final int share__book_to_weixin_single = R.string.share__book_to_weixin_single;
    public static final int share__book_to_weixin_multi = R.string.share__book_to_weixin_multi;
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
    public static final int bookshelf__shared__short_comma = R.string.bookshelf__shared__short_comma;
    public static final int general__shared__cancel = R.string.general__shared__cancel;
    public static final int general__shared__favourite = R.string.general__shared__favourite;
    public static final int general__shared__ok = R.string.general__shared__ok;
    public static final int general__shared__recommend = R.string.general__shared__recommend;
    public static final int general__shared__send = R.string.general__shared__send;
    public static final int personal__account_summary_view__add_fund = R.string.personal__account_summary_view__add_fund;
    public static final int personal__account_summary_view__add_fund_credit = R.string.personal__account_summary_view__add_fund_credit;
    public static final int personal__account_summary_view__my_cash = R.string.personal__account_summary_view__my_cash;
    public static final int personal__account_summary_view__my_reward = R.string.personal__account_summary_view__my_reward;
    public static final int personal__create_feedback_view__post_thread = R.string.personal__create_feedback_view__post_thread;
    public static final int personal__feedback_thread_view__empty_feed = R.string.personal__feedback_thread_view__empty_feed;
    public static final int personal__feedback_thread_view__official = R.string.personal__feedback_thread_view__official;
    public static final int personal__feedback_thread_view__succeed = R.string.personal__feedback_thread_view__succeed;
    public static final int personal__feedback_thread_view__title = R.string.personal__feedback_thread_view__title;
    public static final int personal__message_center_view__delete_multiple = R.string.personal__message_center_view__delete_multiple;
    public static final int personal__message_center_view__edit_selected = R.string.personal__message_center_view__edit_selected;
    public static final int personal__message_center_view__edit_title = R.string.personal__message_center_view__edit_title;
    public static final int reading__shared__fail_to_open_book = R.string.reading__shared__fail_to_open_book;
    public static final int reading__shared__fail_to_repair_cert = R.string.reading__shared__fail_to_repair_cert;
    public static final int reading__shared__no_open_params = R.string.reading__shared__no_open_params;
    public static final int reading__shared__reach_first_page = R.string.reading__shared__reach_first_page;
    public static final int reading__shared__reach_last_page = R.string.reading__shared__reach_last_page;
}
