package com.evlerio.uiresources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bookshelf__shelf_item_discount_bg = R.drawable.bookshelf__shelf_item_discount_bg;
    public static final int bookshelf__shelf_item_discount_label = R.drawable.bookshelf__shelf_item_discount_label;
    public static final int bookshelf__shelf_item_unable_discount_bg = R.drawable.bookshelf__shelf_item_unable_discount_bg;
}
