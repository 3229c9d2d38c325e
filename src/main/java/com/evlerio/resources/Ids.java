package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's view ids under the name the code reads them by.
 */
public final class Ids {
    private Ids() {
    }

    public static final int account__third_share_view__share_content = R.id.account__third_share_view__share_content;
    public static final int account__third_share_view__with_note = R.id.account__third_share_view__with_note;
    public static final int account__third_share_view__confirm = R.id.account__third_share_view__confirm;
    public static final int account__third_share_view__cancel = R.id.account__third_share_view__cancel;
    public static final int share__share_book_to_weibo_dialog_view__share_reason_edit = R.id.share__share_book_to_weibo_dialog_view__share_reason_edit;
    public static final int share__share_book_to_weibo_dialog_view__image = R.id.share__share_book_to_weibo_dialog_view__image;
    public static final int bookshelf__purchased_book_group_list_item_view__book_names = R.id.bookshelf__purchased_book_group_list_item_view__book_names;
    public static final int bookshelf__purchased_book_group_list_item_view__cover = R.id.bookshelf__purchased_book_group_list_item_view__cover;
    public static final int bookshelf__purchased_book_group_list_item_view__group_name = R.id.bookshelf__purchased_book_group_list_item_view__group_name;
    public static final int bookshelf__purchased_book_group_list_item_view__total_books = R.id.bookshelf__purchased_book_group_list_item_view__total_books;
    public static final int bookshelf__purchased_category_title_view__title = R.id.bookshelf__purchased_category_title_view__title;
    public static final int personal__feedback_reply_view__container = R.id.personal__feedback_reply_view__container;
    public static final int personal__feedback_reply_view__content = R.id.personal__feedback_reply_view__content;
    public static final int personal__feedback_reply_view__header = R.id.personal__feedback_reply_view__header;
    public static final int personal__feedback_thread_reply_view__face = R.id.personal__feedback_thread_reply_view__face;
    public static final int personal__feedback_thread_reply_view__nickname = R.id.personal__feedback_thread_reply_view__nickname;
    public static final int personal__feedback_thread_reply_view__reply = R.id.personal__feedback_thread_reply_view__reply;
    public static final int personal__feedback_thread_reply_view__time = R.id.personal__feedback_thread_reply_view__time;
}
