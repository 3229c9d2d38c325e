package com.evlerio.reader.ui.bookshelf;

/**
 * How a shelf cell takes part in a drag: not at all, as the floating copy, or as the place the
 * dragged item left.
 */
enum DragItemStatus {
    Normal, Dragging, Draged
}
