package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A book in a list of an author's books.
 */
public class BookSummary extends DkStoreAbsBookInfo {
    public static BookSummary fromJson(JSONObject json) {
        BookSummary summary = new BookSummary();
        summary.read(json);
        return summary;
    }

    /** One page of an author's books: how many the author has in all, and whether more follow. */
    public static class Page {
        public BookSummary[] mBooks = new BookSummary[0];
        public int mFilter = 0;
        public boolean mHasMore = false;
    }
}
