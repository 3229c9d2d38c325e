package com.evlerio.reader.ui.general.expandable;

/**
 * How a list shows its items: for reading, or for choosing items to edit.
 */
public enum ViewMode {
    Normal, Edit
}
