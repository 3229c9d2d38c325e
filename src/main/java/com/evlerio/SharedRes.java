package com.evlerio;

import com.evlerio.reader.R;

/**
 * The app's shared dimensions under the name the bookshelf code reads them by.
 */
public final class SharedRes {
    private SharedRes() {
    }

    public static final class dimen {
        public static final int general__shared__cover_grid_horz_padding = R.dimen.general__shared__cover_grid_horz_padding;
        public static final int general__shared__cover_grid_vert_padding = R.dimen.general__shared__cover_grid_vert_padding;
        public static final int general__shared__cover_grid_space = R.dimen.general__shared__cover_grid_space;
        public static final int general__shared__cover_grid_row_space = R.dimen.general__shared__cover_grid_row_space;
    }
}
