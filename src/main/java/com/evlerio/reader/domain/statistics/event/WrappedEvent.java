/*
 * Presents a StatEvent as a SimpleEvent. Equality and time use the copied location and extra plus
 * a fresh timestamp, while the JSON comes from the wrapped event.
 */
package com.evlerio.reader.domain.statistics.event;

import org.json.JSONObject;

public class WrappedEvent extends SimpleEvent {

    private StatEvent event;

    public WrappedEvent(StatEvent event) {
        super(event.location, event.extra);
        this.event = event;
    }

    @Override
    public JSONObject toJson() {
        return event.toJson();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
