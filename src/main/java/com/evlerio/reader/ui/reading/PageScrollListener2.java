/*
 * Receives page scroll updates as a start index, an end index and a progress value.
 */
package com.evlerio.reader.ui.reading;

public interface PageScrollListener2 {
    void onPageScroll(int start, int end, float progress);
}
