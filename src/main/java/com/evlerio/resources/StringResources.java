package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int share_name_weixin_not_install = R.string.share_name_weixin_not_install;
    public static final int reading__comment_view__tip_no_account = R.string.reading__comment_view__tip_no_account;
    public static final int reading__reading_menu_view__many_comment = R.string.reading__reading_menu_view__many_comment;
    public static final int reading__seek_page_view__comic_next_chapter = R.string.reading__seek_page_view__comic_next_chapter;
    public static final int reading__seek_page_view__comic_prev_chapter = R.string.reading__seek_page_view__comic_prev_chapter;
}
