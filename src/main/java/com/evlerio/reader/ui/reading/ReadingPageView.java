package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlerio.core.ui.GestureHandler;
import com.evlerio.reader.domain.document.Anchor;
import com.evlerio.reader.domain.document.Document;
import com.evlerio.reader.domain.document.PointAnchor;
import com.evlerio.reader.domain.document.PositionedItem;
import com.evlerio.reader.ui.general.PagesView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading page's view: the open book's pages (one at a time, or a scrolled column in vertical
 * paging) and, over them, a comic's frame slide show. Its touch handlers turn pages and open the
 * menu, start the slide show on a frame, and work the slide show.
 */
class ReadingPageView extends FrameLayout implements ReadingView {
    /** Hears the slide show going and coming. */
    interface SlideShowListener {
        void onSlideShowHiding();

        void onSlideShowShown();
    }

    /** The slide show's frames: a comic's pages as the cartoon renderer draws them. */
    static class FrameProvider {
        final ReadingPageView pageView;
        final CartoonRenderer renderer;

        FrameProvider(ReadingPageView pageView) {
            this.pageView = pageView;
            this.renderer = new CartoonRenderer(pageView);
        }

        Bitmap getFrame(int index) {
            return renderer.createPage(pageView.reader.document.getFramePage(index)).renderPage(pageView.getWidth(), pageView.getHeight());
        }
    }

    final ReadingPage reader;
    final ReadingFeature readerFeature;
    final FrameLayout pageHost;
    final PagesView pagesView;
    final LinearLayout column;
    final FrameContainer frameContainer;
    final FrameView frameView;
    final FrameProvider frameProvider;
    final SlideShowListener slideShowListener;
    int frameIndex = -1;
    private final List<GestureHandler> mHandlers = new ArrayList<>();
    private final Runnable mShowMenu = new ShowMenuTask(this);

    ReadingPageView(ReadingPage reader) {
        super(reader.getContext());
        this.reader = reader;
        this.readerFeature = reader;
        this.slideShowListener = reader;
        pageHost = new FrameLayout(getContext());
        addView(pageHost, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pagesView = new PagesView(getContext(), null);
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        pagesView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameContainer = new FrameContainer(getContext());
        frameView = new FrameView(getContext());
        frameContainer.addView(frameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameContainer.setVisibility(INVISIBLE);
        addView(frameContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameProvider = new FrameProvider(this);
        mHandlers.add(new PageTurnGestureHandler(this));
        mHandlers.add(new CartoonGestureHandler(this));
        mHandlers.add(new ReadingGestureHandler(this));
    }

    /** Shows the pages: the current one alone, or all in a column that scrolls to the current one. */
    void showPages(List<PageContent> pages, int current, PageAnimationMode mode) {
        pageHost.removeAllViews();
        column.removeAllViews();
        for (PageContent page : pages) {
            if (page.view.getParent() != null) {
                ((ViewGroup) page.view.getParent()).removeView(page.view);
            }
            page.view.column = mode == PageAnimationMode.VSCROLL;
        }
        if (mode == PageAnimationMode.VSCROLL) {
            for (PageContent page : pages) {
                column.addView(page.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            pageHost.addView(pagesView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (current >= 0 && current < pages.size()) {
            pageHost.addView(pages.get(current).view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consumed = false;
        for (GestureHandler handler : mHandlers) {
            consumed |= handler.feed(this, event);
            if (handler.isHolding() || handler.isIntercepting()) {
                return true;
            }
        }
        if (reader.getPageAnimationMode() == PageAnimationMode.VSCROLL && !getSlideShowShowing()) {
            return super.dispatchTouchEvent(event) || true;
        }
        return true;
    }

    PagesView getShowingPagesView() {
        return pagesView;
    }

    boolean getSlideShowShowing() {
        return readerFeature.getSlideShow().isShowing();
    }

    /** Opens the menu once no second tap comes that would make the tap a double tap. */
    void postShowMenu() {
        removeCallbacks(mShowMenu);
        postDelayed(mShowMenu, ViewConfiguration.getDoubleTapTimeout());
    }

    void requestShowMenu() {
        removeCallbacks(mShowMenu);
        reader.showMenu();
    }

    /** Starts the slide show at the frame of the document-wide index. */
    void startSlideShow(int index) {
        Document document = reader.document;
        if (document == null || index < 0 || document.getFramePage(index) < 0) {
            return;
        }
        removeCallbacks(mShowMenu);
        frameIndex = index;
        frameContainer.setVisibility(VISIBLE);
        frameView.setVisibility(VISIBLE);
        readerFeature.updateViewState(2, 0);
        new PageRenderTask(this, new PositionedItem(new PointAnchor(document.getFramePage(index))), index).run();
    }

    void exitSlideShow() {
        if (frameIndex >= 0 && readerFeature.isInMode(2)) {
            new PageRefreshTask(this).run();
        }
    }

    private int frameCount() {
        Document document = reader.document;
        return document == null || document.getPageCount() == 0 ? 0
                : document.getFirstFrame(document.getPageCount() - 1) + document.getFrameCount(document.getPageCount() - 1);
    }

    boolean canGotoNext() {
        return frameIndex + 1 < frameCount();
    }

    boolean canGotoPrev() {
        return frameIndex > 0;
    }

    void gotoNext(boolean simple) {
        if (canGotoNext()) {
            startSlideShow(frameIndex + 1);
        } else {
            reader.onLastPageReached();
        }
    }

    void gotoPrev(boolean simple) {
        if (canGotoPrev()) {
            startSlideShow(frameIndex - 1);
        } else {
            reader.onFirstPageReached();
        }
    }

    void slideToNext() {
        gotoNext(false);
    }

    void slideToPrev() {
        gotoPrev(false);
    }

    // ReadingView

    @Override
    public Document getDocument() {
        return reader.document;
    }

    public void runLater(Runnable runnable) {
        post(runnable);
    }

    public boolean hasActiveMode() {
        return readerFeature.isInMode(2);
    }

    public void exitActiveMode() {
        exitSlideShow();
    }

    public boolean hasActiveOverlay() {
        return reader.isMenuShowing();
    }

    public void hideActiveOverlay() {
        reader.requestHideMenu();
    }

    public Anchor getCurrentAnchor() {
        return new PointAnchor(reader.currentIndex);
    }

    public boolean isFullScreen() {
        return true;
    }

    static class ShowMenuTask implements Runnable {
        final ReadingPageView pageView;

        ShowMenuTask(ReadingPageView pageView) {
            this.pageView = pageView;
        }

        @Override
        public void run() {
            pageView.requestShowMenu();
        }
    }
}
