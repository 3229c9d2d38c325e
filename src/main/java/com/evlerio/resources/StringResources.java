package com.evlerio.resources;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int share_name_weixin_not_install = R.string.share_name_weixin_not_install;
}
