/*
 * Receives the result of an author-id lookup: the ids, or an error headline.
 */
package com.evlerio.reader.domain.store;

public interface AuthorIdsCallback {
    public void onAuthorIdsLoaded(String bookId, String[] authorIds);
    public void onError(String headline);
}
