package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's resource ids under the name the personal centre's code reads them by.
 */
public final class Colors {
    private Colors() {
    }

    public static final int general__shared__1b314a = R.color.general__shared__1b314a;
    public static final int general__shared__ffffff = R.color.general__shared__ffffff;
}
