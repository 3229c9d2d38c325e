package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the bookshelf code reads them by.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bookshelf__bookshelf_menu_view__show = R.drawable.bookshelf__bookshelf_menu_view__show;
    public static final int bookshelf__bookshelf_menu_view__hide = R.drawable.bookshelf__bookshelf_menu_view__hide;
}
