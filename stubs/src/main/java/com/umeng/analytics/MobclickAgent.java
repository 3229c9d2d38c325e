package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK's event calls, which no registry serves: a plain stand-in
 * that keeps the events it is given in memory (id, then "id:label") and logs them, sending nothing.
 */
public final class MobclickAgent {
    private static final List<String> sEvents = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + ":" + label);
    }

    public static void setSessionContinueMillis(long millis) {
    }

    /** The events given so far, oldest first. */
    public static synchronized List<String> events() {
        return new ArrayList<>(sEvents);
    }

    private static synchronized void record(String event) {
        sEvents.add(event);
        Log.i("MobclickAgent", event);
    }
}
