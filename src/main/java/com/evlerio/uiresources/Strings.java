package com.evlerio.uiresources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    public static final int bookshelf__discount__label = R.string.bookshelf__discount__label;
    public static final int bookshelf__discount__purchased_label = R.string.bookshelf__discount__purchased_label;
}
