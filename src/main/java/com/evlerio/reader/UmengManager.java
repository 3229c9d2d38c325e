package com.evlerio.reader;

/**
 * The app's analytics events, sent to the Umeng analytics service.
 */
public class UmengManager {
    private static final UmengManager sInstance = new UmengManager();

    public static UmengManager get() {
        return sInstance;
    }

    public void onEvent(String eventId, String label) {
    }
}
