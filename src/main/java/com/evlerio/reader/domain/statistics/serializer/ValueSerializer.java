package com.evlerio.reader.domain.statistics.serializer;

/**
 * Gives the statistics extra JSON of one type of object.
 */
public interface ValueSerializer<T> {
    Class<T> getType();

    String serialize(T value);
}
