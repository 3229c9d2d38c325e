package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.StatisticsApi;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the day's statistics to the statistics service: the auto logger's batches and the reading
 * reports. A batch without events is not sent; a batch that fails to send is dropped.
 */
public class DailyStatistics implements ManagedSingleton {
    private static DailyStatistics sInstance = null;

    public static synchronized DailyStatistics get() {
        if (sInstance == null) {
            sInstance = new DailyStatistics();
        }
        return sInstance;
    }

    /** Sends a batch: {"ev":..,"v":[custom events],"c":[view events]}. */
    public void report(String batch) {
        try {
            JSONObject json = new JSONObject(batch);
            if (isEmpty(json.optJSONArray("v")) && isEmpty(json.optJSONArray("c"))) {
                return;
            }
        } catch (JSONException e) {
            return;
        }
        new UploadSession(batch).open();
    }

    public void reportOpenFailure(BookshelfBook book) {
        report(bookEvent("of", book, new JSONObject()));
    }

    /** times reading sessions of the book took time ms and turned pages pages. */
    public void reportReading(BookshelfBook book, int times, long time, int pages) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("n", times).put("t", time).put("p", pages);
        } catch (JSONException ignored) {
        }
        report(bookEvent("rd", book, extra));
    }

    private static String bookEvent(String name, BookshelfBook book, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            extra.put("bi", book.getBookUuid());
            event.put("la", name).put("ex", extra).put("ts", System.currentTimeMillis());
            return new JSONObject().put("ev", "rs").put("v", new JSONArray().put(event)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    static class UploadSession extends WebSession {
        final String batch;

        UploadSession(String batch) {
            this.batch = batch;
        }

        @Override
        protected void onSessionTry() throws Exception {
            if (new StatisticsApi(this, AccountManager.get().getAccount()).uploadDailyStats(batch).code != 0) {
                throw new Exception("statistics refused");
            }
        }
    }
}
