/*
 * Dispatches a value to the first registered serializer whose type it is an instance of, checked
 * in insertion order.
 */
package com.evlerio.reader.domain.statistics.serializer;

import java.util.LinkedList;
import java.util.List;

public class ValueSerializerRegistry {

    private final List<ValueSerializer> serializers = new LinkedList<>();

    public ValueSerializerRegistry() {
        serializers.add(new BookshelfBookSerializer());
        serializers.add(new StoreBookSerializer());
        serializers.add(new CloudBookSerializer());
    }

    public String serialize(Object value) {
        for (ValueSerializer serializer : serializers) {
            // isInstance is false for null, so null input and unmatched types both return null.
            if (serializer.getType().isInstance(value)) {
                return serializer.serialize(value);
            }
        }
        return null;
    }
}
