package com.evlerio.reader.domain.cloud;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders books by their titles, as the collator does.
 */
class BookTitleComparator implements Comparator<DkCloudStoreBook> {
    final Collator collator;

    BookTitleComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(DkCloudStoreBook a, DkCloudStoreBook b) {
        return this.collator.compare(a.getTitle(), b.getTitle());
    }
}
