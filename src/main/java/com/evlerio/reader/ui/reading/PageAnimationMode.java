package com.evlerio.reader.ui.reading;

/**
 * How the pages of a book move: one at a time sideways, or in one column scrolled up and down.
 */
public enum PageAnimationMode {
    VSCROLL, HSCROLL
}
