package fm.qingting.agent;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;

import fm.qingting.analytics.storage.AnalyticsDbHelper;
import fm.qingting.analytics.storage.JsonParams;

/**
 * Stand-in for the QingTing SDK's analytics agent (an analytics service, not rebuilt): it keeps the
 * tracking id and channel it is given, and each event as a row (its name, its JSON) in the
 * analytics database's hvtInfo table. Nothing is sent anywhere.
 */
public final class HmtAgent {
    private static String sTrackingId = null;
    private static String sChannel = null;

    private HmtAgent() {
    }

    public static void setTrackingId(Application application, String trackingId) {
        sTrackingId = trackingId;
    }

    public static void setChannel(Application application, String channel) {
        sChannel = channel;
    }

    public static String getChannel() {
        return sChannel;
    }

    /** Activity tracking is the ActivityTracker that QtSdkInitializer registers; nothing more here. */
    public static void enableActivityTracking(Application application) {
    }

    public static void onEvent(Context context, String name, JsonParams params) {
        ContentValues row = new ContentValues();
        row.put("type", name);
        row.put("info", params.getJson().toString());
        AnalyticsDbHelper.getInstance(context).getWritableDatabase().insert("hvtInfo", null, row);
    }
}
