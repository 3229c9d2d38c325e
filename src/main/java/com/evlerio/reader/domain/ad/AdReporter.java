package com.evlerio.reader.domain.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports clicks on download ads (a plain stand-in for the ad service): keeps the packages clicked.
 */
public class AdReporter {
    private static final AdReporter sInstance = new AdReporter();
    private final List<String> mClicks = new ArrayList<>();

    public static AdReporter get() {
        return sInstance;
    }

    public synchronized void reportClick(AdItem ad) {
        mClicks.add(ad.packageName);
    }

    public synchronized List<String> getClicks() {
        return new ArrayList<>(mClicks);
    }
}
