package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int bookshelf__bookshelf_menu_view__show_books = R.id.bookshelf__bookshelf_menu_view__show_books;
    public static final int bookshelf__bookshelf_menu_view__show_sign_in = R.id.bookshelf__bookshelf_menu_view__show_sign_in;
    public static final int bookshelf__bookshelf_menu_view__purchased_books_text = R.id.bookshelf__bookshelf_menu_view__purchased_books_text;
    public static final int bookshelf__bookshelf_menu_view__purchased_books_dot = R.id.bookshelf__bookshelf_menu_view__purchased_books_dot;
    public static final int bookshelf__bookshelf_menu_view__purchased_books = R.id.bookshelf__bookshelf_menu_view__purchased_books;
    public static final int bookshelf__bookshelf_menu_view__import_local_books = R.id.bookshelf__bookshelf_menu_view__import_local_books;
    public static final int bookshelf__bookshelf_menu_view__show_wifi = R.id.bookshelf__bookshelf_menu_view__show_wifi;
    public static final int bookshelf__bookshelf_menu_view__bookshelf_style = R.id.bookshelf__bookshelf_menu_view__bookshelf_style;
    public static final int bookshelf__sign_in_result_view__first_line = R.id.bookshelf__sign_in_result_view__first_line;
    public static final int bookshelf__sign_in_result_view__second_line = R.id.bookshelf__sign_in_result_view__second_line;
    public static final int bookshelf__sign_in_result_view__third_line = R.id.bookshelf__sign_in_result_view__third_line;
    public static final int bookshelf__sign_in_result_view__ok = R.id.bookshelf__sign_in_result_view__ok;
    public static final int bookshelf__sign_in_result_view__pay_method = R.id.bookshelf__sign_in_result_view__pay_method;
    public static final int bookshelf__sign_in_result_view__close = R.id.bookshelf__sign_in_result_view__close;
    public static final int bookshelf__sign_in_result_view__background = R.id.bookshelf__sign_in_result_view__background;
    public static final int bookshelf__sign_in_result_view__resign_title = R.id.bookshelf__sign_in_result_view__resign_title;
    public static final int bookshelf__sign_in_result_view__resign_prompt_first_line = R.id.bookshelf__sign_in_result_view__resign_prompt_first_line;
    public static final int bookshelf__sign_in_result_view__resign_prompt_second_line = R.id.bookshelf__sign_in_result_view__resign_prompt_second_line;
    public static final int bookshelf__sign_in_result_view__resign_cancel = R.id.bookshelf__sign_in_result_view__resign_cancel;
    public static final int bookshelf__sign_in_result_view__resign = R.id.bookshelf__sign_in_result_view__resign;
    public static final int general__choose_payment_method_dialog__mipay = R.id.general__choose_payment_method_dialog__mipay;
    public static final int general__choose_payment_method_dialog__alipay = R.id.general__choose_payment_method_dialog__alipay;
    public static final int general__choose_payment_method_dialog__wxpay = R.id.general__choose_payment_method_dialog__wxpay;
    public static final int general__choose_payment_method_dialog__cancel = R.id.general__choose_payment_method_dialog__cancel;
}
