/*
 * Receives the start, end, uuid array and book list of a store book load.
 */
package com.evlerio.reader.domain.cloud;

import java.util.List;

public interface StoreBooksListener {
    void onBookUuidsLoaded(String[] strArr);

    void onBooksLoaded(List<DkCloudStoreBook> list);

    void onLoadEnd();

    void onLoadStart();
}
