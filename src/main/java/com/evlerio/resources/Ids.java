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
}
