package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's view ids under the name the code reads them by.
 * The app's resource ids under the name the personal centre's code reads them by.
 */
public final class Ids {
    private Ids() {
    }

    public static final int general__choose_user_tendency_view__content = R.id.general__choose_user_tendency_view__content;
    public static final int general__choose_user_tendency_view__confirm = R.id.general__choose_user_tendency_view__confirm;
    public static final int general__choose_user_channel_view__image = R.id.general__choose_user_channel_view__image;
    public static final int general__choose_user_channel_view__title = R.id.general__choose_user_channel_view__title;
    public static final int general__choose_user_channel_view__description = R.id.general__choose_user_channel_view__description;
    public static final int general__choose_user_channel_view__checkbox = R.id.general__choose_user_channel_view__checkbox;
    public static final int personal__readed_books_view__ranking_total = R.id.personal__readed_books_view__ranking_total;
    public static final int personal__readed_books_view__sync = R.id.personal__readed_books_view__sync;
    public static final int personal__readed_books_view__sync_switcher = R.id.personal__readed_books_view__sync_switcher;
}
