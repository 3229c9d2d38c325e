package com.evlerio.reader.domain.statistics;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.statistics.autolog.core.AutoLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pages' named events: each goes to the auto logger as an event of that name whose extra
 * holds its other values, and so into the daily statistics.
 */
public class Statistics {
    private static final Statistics sInstance = new Statistics();

    public static Statistics get() {
        return sInstance;
    }

    /** An event with its action (or position) and label (or page). */
    public void onEvent(String name, String action, String label) {
        log(name, "ac", action, "lb", label);
    }

    public void reportEvent(String name, String position, String page) {
        onEvent(name, position, page);
    }

    /** nonInteraction: the event was not made by the user. */
    public void logEvent(String name, String action, String label, boolean nonInteraction) {
        log(name, "ac", action, "lb", label, "ni", nonInteraction ? "1" : null);
    }

    public void trackEvent(String name, String action, String label, boolean nonInteraction) {
        logEvent(name, action, label, nonInteraction);
    }

    public void onPageEvent(String page, String userType) {
        log(page, "ut", userType);
    }

    public void logUserTendency(String action, String selection, String labels) {
        log("user_tendency", "ac", action, "sel", selection, "lb", labels);
    }

    public void logBookshelfAdd(BookshelfBook item, int fromPage, int position) {
        AutoLogger.getInstance().logOperation(item, "bookshelf_add");
    }

    private static void log(String name, String... kv) {
        JSONObject extra = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                extra.putOpt(kv[i], kv[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        AutoLogger.getInstance().logEventWithValue(name, extra.toString());
    }
}
