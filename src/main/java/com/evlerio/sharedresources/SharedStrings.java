package com.evlerio.sharedresources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class SharedStrings {
    private SharedStrings() {
    }

    public static final int bookshelf__general_shared__delete_recently_book = R.string.bookshelf__general_shared__delete_recently_book;
    public static final int bookshelf__general_shared__delete_recently_book_prompt = R.string.bookshelf__general_shared__delete_recently_book_prompt;
    public static final int general__shared__cancel = R.string.general__shared__cancel;
    public static final int general__shared__confirm = R.string.general__shared__confirm;
}
