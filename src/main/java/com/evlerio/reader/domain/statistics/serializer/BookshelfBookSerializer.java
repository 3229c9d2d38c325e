package com.evlerio.reader.domain.statistics.serializer;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

import org.json.JSONObject;

public class BookshelfBookSerializer implements ValueSerializer<BookshelfItem3> {

    @Override
    public Class<BookshelfItem3> getType() {
        return BookshelfItem3.class;
    }

    /**
     * Only Evlerio books carry "bi". "dk" is "1" or "0". If a getter throws, the JSON built up to
     * that point is still returned.
     */
    @Override
    public String serialize(BookshelfItem3 book) {
        if (book == null) {
            return null;
        }

        JSONObject bookJson = new JSONObject();
        try {
            if (book.isStoreBook()) {
                bookJson.putOpt("bi", book.getBookUuid());
                bookJson.putOpt("dk", "1");
            } else {
                bookJson.putOpt("dk", "0");
            }
        } catch (Throwable e) {
            // do nothing
        }
        return bookJson.toString();
    }
}
