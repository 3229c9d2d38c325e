package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the personal centre's code reads them by.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int general__shared__dkuser_icon_small = R.drawable.general__shared__dkuser_icon_small;
}
