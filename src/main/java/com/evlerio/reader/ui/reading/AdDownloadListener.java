package com.evlerio.reader.ui.reading;

import com.evlerio.common.CommonStrings;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.ad.AdItem;

/**
 * Shows an ad's download on its button: downloading, then downloaded (or the offer again).
 */
class AdDownloadListener {
    final AdDownloadClickListener owner;

    AdDownloadListener(AdDownloadClickListener owner) {
        this.owner = owner;
    }

    void onDownloadStarted(AdItem ad) {
        if (owner.button != null) {
            owner.button.setText(CommonStrings.general__shared__downloading);
        }
    }

    void onDownloadDone(AdItem ad, boolean ok) {
        if (owner.button != null) {
            owner.button.setText(ok ? R.string.reading__ad_view__downloaded : R.string.reading__ad_view__download);
        }
    }
}
