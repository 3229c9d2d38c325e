/*
 * ReadingPageCallbacks that does nothing. It reports an unloaded state with index and page count
 * zero, no current chapter, and neither animating nor scrolling. It ignores every lifecycle, page,
 * chapter and seek event, so it fits wherever a callbacks object is required but nothing should
 * react.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.document.DocumentAnchor;

public class EmptyReadingCallbacks implements ReadingPageCallbacks {
    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public DocumentAnchor getCurrentChapter() {
        // Callers get null here, so any use of the chapter must check for it.
        return null;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void onChapterChanged(DocumentAnchor anchor, boolean z) {
    }

    @Override
    public void onSeek(int i, boolean z) {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public boolean isScrolling() {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
