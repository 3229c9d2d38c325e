package com.evlerio.reader.common.webservices.evlerio;

import android.text.TextUtils;

/**
 * The addresses of the app's web services, all built on one base URL. The base URL is a setting:
 * setServerHost points it at another server ("http://host:port"), an empty host restores the
 * app's own.
 */
public class ServiceUrls {
    static final String DEFAULT_SERVER = "https://www.evlerio.com";
    private static final ServiceUrls sInstance = new ServiceUrls();
    private volatile String mBaseUrl = DEFAULT_SERVER;

    public static ServiceUrls get() {
        return sInstance;
    }

    public static ServiceUrls getInstance() {
        return sInstance;
    }

    public void setServerHost(String host) {
        mBaseUrl = TextUtils.isEmpty(host) ? DEFAULT_SERVER : host;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }
}
