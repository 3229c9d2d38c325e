package com.evlerio.readercore;

import com.evlerio.reader.R;

/**
 * The reader's string ids under the name the comment views read them by.
 */
public final class ReaderStrings {
    private ReaderStrings() {
    }

    public static final int reading__comment_view__tip_no_account = R.string.reading__comment_view__tip_no_account;
    public static final int reading__comment_view__tip_list = R.string.reading__comment_view__tip_list;
    public static final int reading__comment_view__tip_rank = R.string.reading__comment_view__tip_rank;
    public static final int store_comment__publish_comment_view__rating_null = R.string.store_comment__publish_comment_view__rating_null;
}
