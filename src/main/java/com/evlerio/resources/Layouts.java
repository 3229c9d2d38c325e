package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's layout ids under the name the code reads them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int account__third_share_view = R.layout.account__third_share_view;
    public static final int share__share_event_to_weibo_dialog_view = R.layout.share__share_event_to_weibo_dialog_view;
    public static final int bookshelf__purchased_book_group_list_item_view = R.layout.bookshelf__purchased_book_group_list_item_view;
    public static final int bookshelf__purchased_category_title_view = R.layout.bookshelf__purchased_category_title_view;
    public static final int personal__feedback_reply_view = R.layout.personal__feedback_reply_view;
    public static final int personal__feedback_thread_empty_view = R.layout.personal__feedback_thread_empty_view;
    public static final int personal__feedback_thread_reply_view = R.layout.personal__feedback_thread_reply_view;
}
