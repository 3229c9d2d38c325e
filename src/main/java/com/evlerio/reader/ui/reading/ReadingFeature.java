package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.Feature;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.document.Anchor;
import com.evlerio.reader.domain.document.PageLayout;

/**
 * The reading page of a window while a book is open: its book, document and pages, its modes
 * (2 is the comic slide show), its menus and its comic frames.
 */
public interface ReadingFeature extends Feature {
    /** A comic's frame mode: the slide show of its frames. */
    interface FrameController {
        int getFrameCount();

        void enterFrameMode();

        void exitFrameMode();
    }

    /** The slide show of a comic's frames. */
    interface SlideShow {
        boolean isShowing();

        void exit();
    }

    /** A comic's pages as pictures. */
    interface CartoonPages {
        int getPageCount();

        CartoonPage getPage(int index);
    }

    interface CartoonPage {
        int getWidth();

        int getHeight();

        Bitmap render(int width, int height);
    }

    ReadingView getReadingView();

    Book getBook();

    Book getReadingBook();

    boolean isAutoPayAllowed();

    boolean isClosed();

    ReaderFeature getNavigator();

    PageAnimationMode getPageAnimationMode();

    boolean isLandscape();

    boolean isPagingReversed();

    /** Lays the pages out again after the paging options changed. */
    void reloadLayout();

    boolean isInMode(int mode);

    /** Sets the mode bits of set and clears those of clear. */
    void changeMode(int set, int clear);

    void updateViewState(int set, int clear);

    boolean isCommentEnabled();

    boolean isTipEnabled();

    boolean isCommentSummaryEnabled();

    void exitEndPage();

    Drawable getPageBackground();

    FrameController getFrameController();

    SlideShow getSlideShow();

    SlideShowEffect getSlideShowEffect();

    CartoonPages getCartoonPages();

    /** The page view and the frame's index in its page at the point of the reading view; null if no frame is there. */
    Pair<DocPageView, Integer> findFrameAt(Point point);

    PageLayout getPageLayout();

    void gotoAnchor(Anchor anchor);

    void refreshPages();

    /** Goes to the first page of the next (step 1) or previous (-1) chapter. */
    void gotoChapter(int step);

    void showMenu(Controller menu);

    void hideMenu(Runnable then);
}
