package com.evlerio.reader.domain.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad statistics (a plain stand-in for the ad service's beacons): keeps the events in memory, each
 * "event:ad id", and sends nothing.
 */
public class AdTracker {
    private static final AdTracker sInstance = new AdTracker();
    private final List<String> mEvents = new ArrayList<>();

    public static AdTracker get() {
        return sInstance;
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(mEvents);
    }

    private synchronized void track(String event, AdInfo ad) {
        mEvents.add(event + ":" + ad.id);
    }

    public void onAdClicked(AdInfo ad) {
        track("click", ad);
    }

    public void onAppLaunching(AdInfo ad) {
        track("launching", ad);
    }

    public void onAppLaunchFailed(AdInfo ad) {
        track("launch_failed", ad);
    }

    public void onAppLaunchFinished(AdInfo ad) {
        track("launched", ad);
    }
}
