package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.document.DocumentAnchor;

/**
 * What a reading page's helper hears of the page and tells it.
 */
public interface ReadingPageCallbacks {
    int getCurrentIndex();

    int getPageCount();

    DocumentAnchor getCurrentChapter();

    boolean isLoaded();

    void onAttach();

    void onDetach();

    void onStart();

    void onStop();

    void onPageChanged(int index);

    void onChapterChanged(DocumentAnchor chapter, boolean byUser);

    void onSeek(int index, boolean byUser);

    boolean isAnimating();

    boolean isScrolling();

    void onPause();

    void onResume();

    void onDestroy();
}
