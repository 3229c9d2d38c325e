/*
 * Serializes a cloud book to JSON holding only its "bi" uuid. Unlike the other book serializers, a
 * throwing getter yields null rather than partial JSON, and null input also yields null.
 */
package com.evlerio.reader.domain.statistics.serializer;

import com.evlerio.reader.domain.cloud.DkCloudBook;

import org.json.JSONObject;

public class CloudBookSerializer implements ValueSerializer<DkCloudBook> {

    @Override
    public Class<DkCloudBook> getType() {
        return DkCloudBook.class;
    }

    @Override
    public String serialize(DkCloudBook value) {
        if (value == null) {
            return null;
        }

        JSONObject book = new JSONObject();
        try {
            book.putOpt("bi", value.getBookUuid());
            return book.toString();
        } catch (Throwable e) {
            // do nothing
        }
        return null;
    }
}
