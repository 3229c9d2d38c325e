package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int gen_bitmap_fail = R.string.gen_bitmap_fail;
}
