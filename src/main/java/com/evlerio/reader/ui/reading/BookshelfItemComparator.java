/*
 * Orders annotations by where they sit in the document. Each annotation's start and end anchors
 * become a RangeAnchor through the controller's document, and two ranges compare by whether one
 * lies before or after the other.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.bookshelf.Annotation;
import com.evlerio.reader.domain.document.Anchor;
import com.evlerio.reader.domain.document.PointAnchor;
import com.evlerio.reader.domain.document.RangeAnchor;

import java.util.Comparator;

class BookshelfItemComparator implements Comparator {
    final ReadingController controller;

    BookshelfItemComparator(ReadingController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object left, Object right) {
        return compareBookshelfItems((Annotation) left, (Annotation) right);
    }

    public int compareBookshelfItems(Annotation left, Annotation right) {
        // Both anchors must be PointAnchor instances or the casts throw. The range is built again
        // on every comparison.
        RangeAnchor leftAnchor = controller.getDocument().createRange((PointAnchor) left.getStartAnchor(), (PointAnchor) left.getEndAnchor());
        RangeAnchor rightAnchor = controller.getDocument().createRange((PointAnchor) right.getStartAnchor(), (PointAnchor) right.getEndAnchor());
        if (leftAnchor.isBefore((Anchor) rightAnchor)) {
            return -1;
        }
        if (leftAnchor.isAfter(rightAnchor)) {
            return 1;
        }
        // Ranges that are neither before nor after each other, such as overlapping or identical
        // ones, compare equal.
        return 0;
    }
}
