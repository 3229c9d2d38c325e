package com.evlerio.reader.domain.statistics.serializer;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import org.json.JSONObject;

public class BookshelfBookSerializer implements ValueSerializer<BookshelfBook> {

    @Override
    public Class<BookshelfBook> getType() {
        return BookshelfBook.class;
    }

    /**
     * Only Evlerio books carry "bi". "dk" is "1" or "0". If a getter throws, the JSON built up to
     * that point is still returned.
     */
    @Override
    public String serialize(BookshelfBook book) {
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
