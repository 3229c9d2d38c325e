/*
 * Handles a tap on an ad banner's download button. It reports the click and counts it, then does
 * one of three things: marks the button as installed, shows a downloading label, or registers a
 * download listener and starts a download. The counters, the download manager and the market
 * launcher all live on the shared AdBannerView host, so every listener built for that banner
 * updates the same state. Any throwable in the sequence is logged and swallowed, so the tap cannot
 * propagate an exception out of the view.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlerio.common.CommonStrings;
import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.downloader.Downloader;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.ad.AdItem;
import com.evlerio.reader.domain.ad.AdReporter;
import com.evlerio.reader.domain.ad.AppInstallUtils;

class AdDownloadClickListener implements View.OnClickListener {
    final AdItem ad;
    final TextView button;
    final Context context;
    final AdBannerView host;

    AdDownloadClickListener(AdBannerView bannerView, TextView textView, AdItem adItem, Context context) {
        this.host = bannerView;
        this.button = textView;
        this.ad = adItem;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // While the host says the button is not clickable, taps are ignored completely: nothing is
        // reported, counted or downloaded.
        if (AdBannerView.isClickEnabled(button)) {
            try {
                AdReporter.get().reportClick(ad);
                host.clickCount++;
                if (!AppInstallUtils.isInstalled(context, ad.packageName)) {
                    // A download already running for this package gets no second listener and no
                    // downloadCount increment; at most the label is refreshed.
                    if (host.downloadManager.isDownloading(ad.packageName)) {
                        if (button != null && ad.status == AdItem.STATUS_DOWNLOADING && !AppInstallUtils.isInstalled(context, ad.packageName)) {
                            button.setText(CommonStrings.general__shared__downloading);
                        }
                    } else {
                        host.downloadManager.addListener(ad, new AdDownloadListener(this));
                        host.downloadCount++;
                        if (button != null && ad.status == AdItem.STATUS_DOWNLOADING && !AppInstallUtils.isInstalled(context, ad.packageName)) {
                            button.setText(CommonStrings.general__shared__downloading);
                        }
                        // When onMiui() is false, the system Downloader fetches the URL, titled
                        // with the ad-download string followed by the ad title; otherwise the
                        // market launcher below is used.
                        if (!ReaderEnv.get().onMiui()) {
                            Downloader.get(context).download(ad.downloadUrl, context.getResources().getString(CommonStrings.general__shared__ad_download) + ad.title, ad.packageName);
                        }
                    }
                } else if (button != null) {
                    button.setText(CommonStrings.general__shared__installed);
                }
                // This sits outside the install check, so when onMiui() is true the market is
                // launched even for an app that is already installed.
                if (ReaderEnv.get().onMiui()) {
                    host.marketLauncher.launch(ad);
                }
                // Start the download only when the app is neither installed nor already downloading.
                if (!AppInstallUtils.isInstalled(context, ad.packageName) && !host.downloadManager.isDownloading(ad.packageName)) {
                    host.downloadManager.startDownload(ad);
                }
            } catch (Throwable th) {
                DiagnosticLogger.get().log(LogLevel.ERROR, "ad", "fail to handle the ad download click", th);
            }
        }
    }
}
