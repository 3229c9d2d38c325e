package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's dimensions under the name the code reads them by.
 */
public final class Dimens {
    private Dimens() {
    }

    public static final int general__shared__page_header_height = R.dimen.general__shared__page_header_height;
}
