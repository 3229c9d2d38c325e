package com.evlerio.reader.ui.bookshelf;

import java.util.List;

final class ListUtils {
    private ListUtils() {
    }

    /** Whether both lists hold the same objects (by identity) in the same order. */
    static boolean sameItems(List<?> a, List<?> b) {
        if (a == null || b == null || a.size() != b.size()) {
            return a == b;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
