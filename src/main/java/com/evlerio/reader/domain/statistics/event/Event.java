/*
 * Events are ordered, can absorb extra data, and serialize to JSON.
 */
package com.evlerio.reader.domain.statistics.event;

import org.json.JSONObject;

public interface Event extends Comparable<Event> {

    Event mergeExtra(String extra);

    JSONObject toJson();

    long getTimestamp();
}
