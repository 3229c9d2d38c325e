package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int bookshelf__bookshelf_menu_view = R.layout.bookshelf__bookshelf_menu_view;
    public static final int bookshelf__sign_in_result_view = R.layout.bookshelf__sign_in_result_view;
    public static final int bookshelf__sign_in_result_view__resign = R.layout.bookshelf__sign_in_result_view__resign;
    public static final int general__choose_payment_method_dialog = R.layout.general__choose_payment_method_dialog;

    public static final int general__choose_user_tendency_view = R.layout.general__choose_user_tendency_view;
    public static final int general__choose_user_channel_view = R.layout.general__choose_user_channel_view;
    public static final int personal__readed_books_view = R.layout.personal__readed_books_view;
}
