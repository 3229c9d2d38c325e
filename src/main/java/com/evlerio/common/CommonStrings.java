package com.evlerio.common;

import com.evlerio.reader.R;

/**
 * The shared string ids under the name the ad and report views read them by.
 */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static final int general__shared__downloading = R.string.general__shared__downloading;
    public static final int general__shared__installed = R.string.general__shared__installed;
    public static final int general__shared__ad_download = R.string.general__shared__ad_download;
    public static final int report_no_network_error = R.string.report_no_network_error;
}
