package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.sys.BackgroundTasks;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.R;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.ad.AdInfo;
import com.evlerio.reader.domain.ad.AdItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The reader's ad banner: each ad the ad service gives, a link (tapping it opens the link or the
 * installed app) or an app to download (its button starts the download), with a button that hides
 * it. It counts the clicks and the downloads it starts.
 */
class AdBannerView extends LinearLayout {
    int clickCount = 0;
    int downloadCount = 0;
    final AdDownloads downloadManager = new AdDownloads();
    final MarketLauncher marketLauncher = new MarketLauncher();

    AdBannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        new AdsSession(this).open();
    }

    /** Clicks count on a view that shows and is enabled. */
    static boolean isClickEnabled(View view) {
        return view != null && view.isShown() && view.isEnabled();
    }

    static boolean canHideView(View view) {
        return view != null && view.getVisibility() == VISIBLE;
    }

    /** Takes the ad away for good: it is not shown again while the app runs. */
    static void hideView(AdBannerView banner, View view) {
        if (view.getTag() instanceof String) {
            AdsSession.sHidden.add((String) view.getTag());
        }
    }

    void showAds(AdInfo[] links, AdItem[] apps) {
        removeAllViews();
        int padding = ViewUtils.dip2px(getContext(), 12);
        for (AdInfo ad : links) {
            if (AdsSession.sHidden.contains(ad.id)) {
                continue;
            }
            LinearLayout row = row(ad.id);
            TextView title = text(ad.title, padding);
            title.setOnClickListener(new AdClickListener(this, title, ad, getContext()));
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addHide(row, padding);
        }
        for (AdItem ad : apps) {
            if (AdsSession.sHidden.contains(ad.packageName)) {
                continue;
            }
            LinearLayout row = row(ad.packageName);
            row.addView(text(ad.title, padding), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView download = text(getResources().getString(R.string.reading__ad_view__download), padding);
            download.setOnClickListener(new AdDownloadClickListener(this, download, ad, getContext()));
            row.addView(download);
            addHide(row, padding);
        }
    }

    private LinearLayout row(String tag) {
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(tag);
        row.setBackgroundColor(Color.rgb(240, 240, 240));
        addView(row);
        return row;
    }

    private TextView text(String text, int padding) {
        TextView view = new TextView(getContext());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.rgb(51, 51, 51));
        view.setText(text);
        return view;
    }

    private void addHide(LinearLayout row, int padding) {
        TextView hide = text(getResources().getString(R.string.reading__ad_view__hide), padding);
        hide.setOnClickListener(new HideOnClickListener(this, row));
        row.addView(hide);
    }

    /** The downloads of the ads' apps into the app's files, one listener each. */
    static class AdDownloads {
        final Set<String> downloading = new HashSet<>();
        final Map<String, AdDownloadListener> listeners = new HashMap<>();

        boolean isDownloading(String packageName) {
            return downloading.contains(packageName);
        }

        void addListener(AdItem ad, AdDownloadListener listener) {
            listeners.put(ad.packageName, listener);
        }

        void startDownload(AdItem ad) {
            downloading.add(ad.packageName);
            ad.status = AdItem.STATUS_DOWNLOADING;
            AdDownloadListener listener = listeners.get(ad.packageName);
            if (listener != null) {
                listener.onDownloadStarted(ad);
            }
            BackgroundTasks.run(new AdDownloadTask(this, ad));
        }

        void onDownloadDone(AdItem ad, boolean ok) {
            downloading.remove(ad.packageName);
            ad.status = ok ? AdItem.STATUS_DOWNLOADED : AdItem.STATUS_NONE;
            AdDownloadListener listener = listeners.get(ad.packageName);
            if (listener != null) {
                listener.onDownloadDone(ad, ok);
            }
        }
    }

    static class AdDownloadTask implements Runnable {
        final AdDownloads downloads;
        final AdItem ad;

        AdDownloadTask(AdDownloads downloads, AdItem ad) {
            this.downloads = downloads;
            this.ad = ad;
        }

        @Override
        public void run() {
            boolean ok;
            File file = new File(DkApp.get().getFilesDir(), "ads/" + ad.packageName + ".apk");
            file.getParentFile().mkdirs();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ad.downloadUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                ok = connection.getResponseCode() == 200;
            } catch (Exception e) {
                ok = false;
            }
            TaskRunner.post(new AdDownloadDoneTask(downloads, ad, ok));
        }
    }

    static class AdDownloadDoneTask implements Runnable {
        final AdDownloads downloads;
        final AdItem ad;
        final boolean ok;

        AdDownloadDoneTask(AdDownloads downloads, AdItem ad, boolean ok) {
            this.downloads = downloads;
            this.ad = ad;
            this.ok = ok;
        }

        @Override
        public void run() {
            downloads.onDownloadDone(ad, ok);
        }
    }

    /** Opens the app's page in the device's app market. */
    static class MarketLauncher {
        void launch(AdItem ad) {
            if (DkApp.get().getTopActivity() != null) {
                try {
                    DkApp.get().getTopActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad.packageName)));
                } catch (Exception e) {
                    // No market on the device.
                }
            }
        }
    }

    /** Fetches the ads to show. */
    static class AdsSession extends WebSession {
        static final Set<String> sHidden = new HashSet<>();
        final AdBannerView banner;
        WebResult<Object[][]> result = new WebResult<>();

        AdsSession(AdBannerView banner) {
            this.banner = banner;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new StoreApi(this, AccountManager.get().getAccount()).queryReadingAds();
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                banner.showAds((AdInfo[]) result.value[0], (AdItem[]) result.value[1]);
            }
        }
    }
}
