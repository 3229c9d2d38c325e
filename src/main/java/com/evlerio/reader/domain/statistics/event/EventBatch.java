/*
 * Collects events in a timestamp-ordered set and renders them as one JSON object, with StatEvents
 * under "c" and SimpleEvents, wrappers included, under "v".
 */
package com.evlerio.reader.domain.statistics.event;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch {

    /**
     * TreeSet relies on compareTo, so an event equal to a stored one within five seconds is not
     * added; for StatEvents that comparison also merges their extras.
     */
    private final Set<Event> events = new TreeSet<>();

    public void addEvent(Event event) {
        events.add(event);
    }

    public String toString() {
        JSONArray customEventsJson = new JSONArray();
        JSONArray builtinEventsJson = new JSONArray();

        // Iterates in ascending timestamp order; events of any other Event type are left out.
        for (Event event : events) {
            if (event instanceof StatEvent) {
                JSONObject builtin = event.toJson();
                builtinEventsJson.put(builtin);
            } else if (event instanceof SimpleEvent) {
                JSONObject custom = event.toJson();
                customEventsJson.put(custom);
            }
        }

        JSONObject json = new JSONObject();
        try {
            json.put("ev", "al");
            json.putOpt("v", customEventsJson);
            json.putOpt("c", builtinEventsJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public void clear() {
        events.clear();
    }
}
