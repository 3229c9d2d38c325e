package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the personal centre's code reads them by.
 */
public final class Ids {
    private Ids() {
    }

    public static final int personal__readed_books_view__ranking_total = R.id.personal__readed_books_view__ranking_total;
    public static final int personal__readed_books_view__sync = R.id.personal__readed_books_view__sync;
    public static final int personal__readed_books_view__sync_switcher = R.id.personal__readed_books_view__sync_switcher;
}
