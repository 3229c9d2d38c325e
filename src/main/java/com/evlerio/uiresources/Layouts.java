package com.evlerio.uiresources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int bookshelf__discount_view__hint = R.layout.bookshelf__discount_view__hint;
}
