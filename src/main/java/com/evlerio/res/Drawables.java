package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bookshelf__bookshelf_menu_view__show = R.drawable.bookshelf__bookshelf_menu_view__show;
    public static final int bookshelf__bookshelf_menu_view__hide = R.drawable.bookshelf__bookshelf_menu_view__hide;

    public static final int general__choose_user_tendency_view__male = R.drawable.general__choose_user_tendency_view__male;
    public static final int general__choose_user_tendency_view__female = R.drawable.general__choose_user_tendency_view__female;
    public static final int general__choose_user_tendency_view__pub = R.drawable.general__choose_user_tendency_view__pub;
    public static final int general__choose_user_tendency_view__comic = R.drawable.general__choose_user_tendency_view__comic;
    public static final int general__choose_user_tendency_view__audio = R.drawable.general__choose_user_tendency_view__audio;
    public static final int general__shared__guide_tips_bg = R.drawable.general__shared__guide_tips_bg;
}
