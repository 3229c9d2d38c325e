/*
 * Null-safe equality that also requires identical runtime classes, so a WrappedEvent never matches
 * a plain SimpleEvent.
 */
package com.evlerio.reader.domain.statistics.event;

public class EventUtils {

    public static boolean areEqual(Event one, Event other) {
        if (one == null || other == null) {
            return one == null && other == null;
        }

        if (!one.getClass().equals(other.getClass())) {
            return false;
        }

        return one.equals(other);
    }
}
