package com.evlerio.reader.domain.cloud;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders book groups by their names, as the collator does.
 */
class GroupNameComparator implements Comparator<BookGroup> {
    final Collator collator;

    GroupNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(BookGroup a, BookGroup b) {
        return this.collator.compare(a.getName(), b.getName());
    }
}
