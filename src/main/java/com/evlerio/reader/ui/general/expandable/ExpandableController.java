package com.evlerio.reader.ui.general.expandable;

/**
 * The owner of a grouped list, which decides its view mode.
 */
public interface ExpandableController {
    ViewMode getViewMode();
}
