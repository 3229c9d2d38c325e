package com.evlerio.reader.domain.cloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchased books held in memory, by uuid, and how far they were loaded: from the device's
 * store (localLoaded) and from the account service (cloudSynced).
 */
class PurchasedBookCache {
    boolean localLoaded = false;
    boolean cloudSynced = false;
    private final Map<String, DkCloudPurchasedBook> books = new LinkedHashMap<>();

    synchronized DkCloudPurchasedBook getBook(String uuid) {
        return books.get(uuid);
    }

    synchronized void updateBook(DkCloudPurchasedBook book) {
        books.put(book.getBookUuid(), book);
    }

    synchronized void updateBooks(Collection<DkCloudPurchasedBook> list) {
        for (DkCloudPurchasedBook book : list) {
            updateBook(book);
        }
    }

    synchronized void replaceBooks(Collection<DkCloudPurchasedBook> list) {
        books.clear();
        updateBooks(list);
    }

    synchronized List<DkCloudPurchasedBook> getBooks() {
        return new ArrayList<>(books.values());
    }
}
