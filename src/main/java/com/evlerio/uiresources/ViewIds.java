package com.evlerio.uiresources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int bookshelf__discount_book_image = R.id.bookshelf__discount_book_image;
}
