/*
 * Receives book summaries, the filter and a more-pages flag, or an error headline.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.BookSummary;

public interface BooksCallback {
    void onBooksLoaded(BookSummary[] books, int filter, boolean hasMore);
    void onError(String headLine);
}
