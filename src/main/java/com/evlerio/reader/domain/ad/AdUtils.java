package com.evlerio.reader.domain.ad;

import android.content.Context;

/**
 * Ad helpers.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppInstallUtils.isInstalled(context, packageName);
    }
}
