package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    // core
    public static final int welcome__web_access_view__title = R.string.welcome__web_access_view__title;
    public static final int welcome__web_access_view__cancel = R.string.welcome__web_access_view__cancel;
    public static final int welcome__web_access_view__ok = R.string.welcome__web_access_view__ok;
    public static final int welcome__camera_access_view__prompt = R.string.welcome__camera_access_view__prompt;
    public static final int welcome__sms_access_view__prompt = R.string.welcome__sms_access_view__prompt;

    // account
    public static final int account__merge__title = R.string.account__merge__title;
    public static final int account__merge__prompt = R.string.account__merge__prompt;
    public static final int account__merge__merge = R.string.account__merge__merge;
    public static final int account__merge__cancel = R.string.account__merge__cancel;
    public static final int account__merge__title_auto_login = R.string.account__merge__title_auto_login;
    public static final int account__merge__prompt_auto_login = R.string.account__merge__prompt_auto_login;
    public static final int account__merge__merge_auto_login = R.string.account__merge__merge_auto_login;
    public static final int account__merge__switch_auto_login = R.string.account__merge__switch_auto_login;
    public static final int account__shared__evlerio_logging_in = R.string.account__shared__evlerio_logging_in;
    public static final int account__weixin_app_id = R.string.account__weixin_app_id;

    // store
    public static final int general__shared__network_error = R.string.general__shared__network_error;
    public static final int bookcity_store__shared__fail_to_find_book = R.string.bookcity_store__shared__fail_to_find_book;

    // store web pages
    public static final int bookcity_store__shared__creating_order = R.string.bookcity_store__shared__creating_order;
    // bookshelf
    public static final int bookshelf__bookshelf_header_view__menu__content_description = R.string.bookshelf__bookshelf_header_view__menu__content_description;
    public static final int surfing__shared__purchased = R.string.surfing__shared__purchased;
    public static final int bookshelf__add_book_menu_view__to_own = R.string.bookshelf__add_book_menu_view__to_own;
    public static final int bookshelf__sign_in_status_view__resign_title = R.string.bookshelf__sign_in_status_view__resign_title;
    public static final int bookshelf__sign_in_status_view__resign_prompt_first_line = R.string.bookshelf__sign_in_status_view__resign_prompt_first_line;
    public static final int bookshelf__sign_in_status_view__resign_prompt_second_line = R.string.bookshelf__sign_in_status_view__resign_prompt_second_line;
    public static final int reading__shared__fail_to_open_book = R.string.reading__shared__fail_to_open_book;

    public static final int welcome__choose_user_tendency_view__male = R.string.welcome__choose_user_tendency_view__male;
    public static final int welcome__choose_user_tendency_view__male_desc = R.string.welcome__choose_user_tendency_view__male_desc;
    public static final int welcome__choose_user_tendency_view__female = R.string.welcome__choose_user_tendency_view__female;
    public static final int welcome__choose_user_tendency_view__female_desc = R.string.welcome__choose_user_tendency_view__female_desc;
    public static final int welcome__choose_user_tendency_view__pub = R.string.welcome__choose_user_tendency_view__pub;
    public static final int welcome__choose_user_tendency_view__pub_desc = R.string.welcome__choose_user_tendency_view__pub_desc;
    public static final int welcome__choose_user_tendency_view__comic = R.string.welcome__choose_user_tendency_view__comic;
    public static final int welcome__choose_user_tendency_view__comic_desc = R.string.welcome__choose_user_tendency_view__comic_desc;
    public static final int welcome__choose_user_tendency_view__audio = R.string.welcome__choose_user_tendency_view__audio;
    public static final int welcome__choose_user_tendency_view__audio_desc = R.string.welcome__choose_user_tendency_view__audio_desc;
    public static final int welcome__web_access_view__prompt = R.string.welcome__web_access_view__prompt;
    public static final int welcome__web_access_view__dont_show_again = R.string.welcome__web_access_view__dont_show_again;
    public static final int bookshelf__shared__delete_files_num = R.string.bookshelf__shared__delete_files_num;
    public static final int bookshelf__shared__unselect_any_books = R.string.bookshelf__shared__unselect_any_books;
    public static final int general__shared__cancel = R.string.general__shared__cancel;
    public static final int general__shared__remove = R.string.general__shared__remove;
    public static final int personal__account_summary_view__my_coupon = R.string.personal__account_summary_view__my_coupon;
    public static final int personal__readed_books_view__removing = R.string.personal__readed_books_view__removing;
    public static final int personal__statistics_view__delete = R.string.personal__statistics_view__delete;
}
