/*
 * A view-interaction event carrying id, text, description, location, position and a mergeable
 * extra, timestamped when constructed. Equality ignores extra and allows five seconds of timestamp
 * drift. Comparing two equal events merges their extras into each other, so ordering them in a
 * sorted set also combines their data. toJson emits the description instead of the text whenever
 * one is set.
 */
package com.evlerio.reader.domain.statistics.event;

import android.text.TextUtils;

import com.evlerio.reader.domain.statistics.autolog.core.EventJsonMerger;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEvent implements Event {

    public final String id;

    public final String text;

    public final String description;

    public final String location;

    /**
     * Not final, because mergeExtra and mergeExtras rewrite it after construction.
     */
    public String extra;

    public final String position;

    public final long timestamp;

    @Override
    public int compareTo(Event other) {
        return compareToEvent(other);
    }

    public StatEvent(String id, String text, String description, String location, String position, String extra) {
        this.id = id;
        this.text = text;
        this.description = description;
        this.location = location;
        this.extra = extra;
        this.position = position;
        this.timestamp = System.currentTimeMillis();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StatEvent)) {
            return false;
        }

        StatEvent that = (StatEvent) other;
        // Extra is not compared, so events that differ only in extra are equal and get merged.
        return TextUtils.equals(this.id, that.id) &&
                TextUtils.equals(this.text, that.text) &&
                TextUtils.equals(this.description, that.description) &&
                TextUtils.equals(this.location, that.location) &&
                TextUtils.equals(this.position, that.position) &&
                Math.abs(this.timestamp - that.timestamp) <= 5000;
    }

    public String toString() {
        return toJson().toString();
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            // Text is sent only when there is no description; with both set, only "des" appears.
            if (TextUtils.isEmpty(description)) {
                json.putOpt("txt", text);
            } else {
                json.putOpt("des", description);
            }
            json.putOpt("la", location);
            json.putOpt("pos", position);
            try {
                // A parsed extra is nested as an object, {} is dropped, and an unparseable extra
                // is kept as the raw string.
                JSONObject extraObject = new JSONObject(extra);
                if (extraObject.length() > 0) {
                    json.putOpt("ex", extraObject);
                }
            } catch (Throwable e) {
                json.putOpt("ex", extra);
            }
            json.putOpt("ts", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public Event mergeExtra(String moreExtra) {
        // Any failure, such as a non-JSON argument, leaves extra unchanged.
        try {
            // An empty extra is replaced outright, even by a non-JSON string; otherwise both must
            // parse as JSON objects, and the result comes from EventJsonMerger.
            if (TextUtils.isEmpty(extra)) {
                extra = moreExtra;
            } else {
                JSONObject mergedExtra = EventJsonMerger.merge(new JSONObject(extra), new JSONObject(moreExtra));
                extra = mergedExtra.toString();
            }
        } catch (Throwable e) {
            // do nothing
        }
        return this;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEmpty() {
        // Position is not checked, so an event with only a position counts as empty.
        return TextUtils.isEmpty(id) && TextUtils.isEmpty(text) && TextUtils.isEmpty(description)
                && TextUtils.isEmpty(location) && TextUtils.isEmpty(extra);
    }

    public int compareToEvent(Event other) {
        int result = 0;
        // areEqual guarantees the same class, so the cast holds; the comparison then returns 0
        // after merging.
        if (EventUtils.areEqual(this, other)) {
            // merge extras
            mergeExtras((StatEvent) other);
        } else {
            // Unequal events are never 0, so equal timestamps with different fields order as 1.
            result = getTimestamp() - other.getTimestamp() < 0 ? -1 : 1;
        }
        return result;
    }

    /**
     * Makes both events hold the combined extras; identical strings, including both null, need no
     * work.
     */
    private void mergeExtras(StatEvent other) {
        if (TextUtils.equals(extra, other.extra)) {
            return;
        }

        if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(other.extra)) {
            try {
                JSONObject extraJson = new JSONObject(extra);
                JSONObject otherExtra = new JSONObject(other.extra);
                // Top-level keys of the other extra overwrite this one: {"a":1} with {"a":2,"b":3}
                // becomes {"a":2,"b":3}, and each side then runs that through its own mergeExtra.
                for (int i = 0; otherExtra.names() != null && i < otherExtra.names().length(); i++) {
                    String key = otherExtra.names().getString(i);
                    extraJson.putOpt(key, otherExtra.opt(key));
                }

                mergeExtra(extraJson.toString());
                other.mergeExtra(extraJson.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(extra)) {
            // Only one side has an extra, so it is copied into the empty side.
            mergeExtra(other.extra);
        } else if (TextUtils.isEmpty(other.extra)){
            other.mergeExtra(extra);
        }
    }
}
