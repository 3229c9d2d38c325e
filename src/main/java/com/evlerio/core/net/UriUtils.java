package com.evlerio.core.net;

import android.net.Uri;
import android.text.TextUtils;

/**
 * URI helpers.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** The parsed URI, or null for an empty or unparsable string. */
    public static Uri parse(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            return Uri.parse(uri);
        } catch (Exception e) {
            return null;
        }
    }
}
