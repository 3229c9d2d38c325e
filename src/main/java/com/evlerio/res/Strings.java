package com.evlerio.res;

import com.evlerio.reader.R;

/**
 * The app's string ids under the name the code reads them by.
 */
public final class Strings {
    private Strings() {
    }

    // core
    public static final int welcome__web_access_view__title = R.string.welcome__web_access_view__title;
    public static final int welcome__web_access_view__cancel = R.string.welcome__web_access_view__cancel;
    public static final int welcome__web_access_view__ok = R.string.welcome__web_access_view__ok;
    public static final int welcome__camera_access_view__prompt = R.string.welcome__camera_access_view__prompt;
    public static final int welcome__sms_access_view__prompt = R.string.welcome__sms_access_view__prompt;
}
