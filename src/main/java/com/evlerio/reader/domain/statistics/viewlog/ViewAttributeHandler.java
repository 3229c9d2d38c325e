package com.evlerio.reader.domain.statistics.viewlog;

import com.evlerio.reader.domain.statistics.event.EventBuilder;

/**
 * Adds what a view of its type shows to the event built for it.
 */
public interface ViewAttributeHandler<T> {
    Class<T> getType();

    EventBuilder handle(T view, EventBuilder event);
}
