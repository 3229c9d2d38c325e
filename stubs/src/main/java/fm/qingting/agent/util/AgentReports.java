package fm.qingting.agent.util;

import android.content.ContentValues;
import android.content.Context;

import fm.qingting.analytics.storage.AnalyticsDbHelper;

/**
 * Stand-in for the QingTing analytics agent's report store (the SDK part is not served): a report is
 * kept as a row (its kind, its key) in the analytics database's hvtInfo table.
 */
class AgentReports {
    final Context context;
    final String kind;

    AgentReports(Context context, String kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    /** True once the row is kept. */
    public boolean report(String key) {
        ContentValues row = new ContentValues();
        row.put("type", kind);
        row.put("info", key);
        return AnalyticsDbHelper.getInstance(context).getWritableDatabase().insert("hvtInfo", null, row) >= 0;
    }
}
