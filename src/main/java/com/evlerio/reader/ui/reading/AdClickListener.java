/*
 * Handles a tap on an ad banner. When clicks are enabled for the anchor view and the ad has a
 * click URL, it records the click, increments the banner's click counter and builds an Intent. The
 * Intent opens the click URL as a VIEW intent when the ad's package is not installed. When the app
 * is installed it uses the ad's deep link if there is one, otherwise the app's launch intent. The
 * Intent is started from the app's top activity, and a direct app launch is wrapped in tracker
 * calls.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.ad.AdInfo;
import com.evlerio.reader.domain.ad.AdTracker;
import com.evlerio.reader.domain.ad.AdUtils;

import java.net.URISyntaxException;

class AdClickListener implements View.OnClickListener {
    final AdBannerView adView;
    final View anchorView;
    final AdInfo adInfo;
    final Context context;

    AdClickListener(AdBannerView adBannerView, View view, AdInfo info, Context context) {
        this.adView = adBannerView;
        this.anchorView = view;
        this.adInfo = info;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        boolean launchesApp = false;
        // Both conditions must hold, otherwise the tap is ignored with no tracking and no counter
        // change.
        if (AdBannerView.isClickEnabled(this.anchorView) && !TextUtils.isEmpty(this.adInfo.clickUrl)) {
            AdTracker.get().onAdClicked(this.adInfo);
            ++this.adView.clickCount;
            Intent intent = new Intent();
            if (!AdUtils.isAppInstalled(this.context, this.adInfo.packageName)) {
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.adInfo.clickUrl));
            } else if (!TextUtils.isEmpty(this.adInfo.deepLink)) {
                try {
                    intent = Intent.parseUri(this.adInfo.deepLink, 0);
                    // Clearing the component and selector that parseUri may have read from the
                    // link makes the deep link resolve through normal intent matching.
                    intent.setComponent(null);
                    intent.setSelector(null);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                // The app is installed but has no deep link: launch it directly
                launchesApp = true;
                intent = this.context.getPackageManager().getLaunchIntentForPackage(this.adInfo.packageName);
            }
            // Without a top activity nothing is started and no launch tracking runs, although the
            // click was already tracked and counted above.
            if (DkApp.get().getTopActivity() != null) {
                try {
                    if (launchesApp) {
                        AdTracker.get().onAppLaunching(this.adInfo);
                    }
                    DkApp.get().getTopActivity().startActivity(intent);
                } catch (Exception e) {
                    if (launchesApp) {
                        AdTracker.get().onAppLaunchFailed(this.adInfo);
                    }
                    DiagnosticLogger.get().log(LogLevel.ERROR, "ad", "fail to open the web page for h5 ad", e);
                } finally {
                    if (launchesApp) {
                        AdTracker.get().onAppLaunchFinished(this.adInfo);
                    }
                }
            }
        }
    }
}
