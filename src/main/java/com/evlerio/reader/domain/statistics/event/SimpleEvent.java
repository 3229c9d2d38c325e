/*
 * A location-tagged event with an optional extra string, timestamped when constructed. Two
 * instances are equal when location and extra match and their timestamps lie within five seconds
 * of each other; ordering applies that test first and only then falls back to time.
 */
package com.evlerio.reader.domain.statistics.event;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleEvent implements Event {

    private final String location;

    private final long timestamp;

    private final String extra;

    @Override
    public int compareTo(Event other) {
        return compareToEvent(other);
    }

    public SimpleEvent(String location) {
        this.location = location;
        this.timestamp = System.currentTimeMillis();
        extra = null;
    }

    public SimpleEvent(String location, String extra) {
        this.location = location;
        this.extra = extra;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("la", location);
            try {
                // A JSON-object extra is nested as an object and dropped when it is {}; anything
                // that fails to parse is stored as the raw string, and putOpt leaves the key out
                // when that string is null.
                JSONObject extraObject = new JSONObject(extra);
                if (extraObject.length() > 0) {
                    json.putOpt("ex", extraObject);
                }
            } catch (Throwable e) {
                json.putOpt("ex", extra);
            }
            json.put("ts", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SimpleEvent)) {
            return false;
        }

        SimpleEvent that = (SimpleEvent) other;
        // Five-second tolerance: events stamped at 1000 and 5900 ms are equal, while 1000 and 6100
        // are not.
        return TextUtils.equals(this.location, that.location) &&
                TextUtils.equals(this.extra, that.extra) &&
                Math.abs(this.timestamp - that.timestamp) <= 5000;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    @Override
    public Event mergeExtra(String extra) {
        // do nothing
        return this;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public int compareToEvent(Event other) {
        if (EventUtils.areEqual(this, other)) {
            return 0;
        } else {
            // Unequal events never compare as 0; equal timestamps with different content give 1.
            return getTimestamp() - other.getTimestamp() < 0 ? -1 : 1;
        }
    }
}
