package com.evlerio.sharedres;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    public static final int bookshelf__auto_upload_books_on_wifi_dlg__title = R.string.bookshelf__auto_upload_books_on_wifi_dlg__title;
    public static final int bookshelf__auto_upload_books_on_wifi_dlg__prompt = R.string.bookshelf__auto_upload_books_on_wifi_dlg__prompt;
    public static final int bookshelf__auto_upload_books_on_wifi_dlg__ok = R.string.bookshelf__auto_upload_books_on_wifi_dlg__ok;
    public static final int bookshelf__auto_upload_books_on_wifi_dlg__no = R.string.bookshelf__auto_upload_books_on_wifi_dlg__no;
}
