/*
 * Serializes a store book as {"bi": uuid, "dk": "1"}, and "dk" is always "1" here. Null input
 * gives null, and if the getter throws, the JSON built so far, possibly {}, is still returned.
 */
package com.evlerio.reader.domain.statistics.serializer;

import com.evlerio.reader.domain.store.DkStoreAbsBook;

import org.json.JSONObject;

public class StoreBookSerializer implements ValueSerializer<DkStoreAbsBook> {

    @Override
    public Class<DkStoreAbsBook> getType() {
        return DkStoreAbsBook.class;
    }

    @Override
    public String serialize(DkStoreAbsBook book) {
        if (book == null) {
            return null;
        }

        JSONObject bookJson = new JSONObject();
        try {
            bookJson.putOpt("bi", book.getBookUuid());
            bookJson.putOpt("dk", "1");
        } catch (Throwable e) {
            // do nothing
        }
        return bookJson.toString();
    }
}
