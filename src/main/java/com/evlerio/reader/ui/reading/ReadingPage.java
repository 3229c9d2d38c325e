package com.evlerio.reader.ui.reading;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ManagedApp;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.IdleRunnable;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookInfo;
import com.evlerio.reader.domain.bookshelf.BookPosition;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;
import com.evlerio.reader.domain.document.Anchor;
import com.evlerio.reader.domain.document.ComicDocument;
import com.evlerio.reader.domain.document.Document;
import com.evlerio.reader.domain.document.PageLayout;
import com.evlerio.reader.domain.document.PointAnchor;
import com.evlerio.reader.domain.document.TextDocument;
import com.evlerio.reader.domain.statistics.dailystats.DailyStatistics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The reading screen of a book from the shelf: it opens the book's document (a comic's pictures
 * through the comic SDK, a text file laid out by the text kernel) at its saved position, turns its
 * pages, shows the menu, a comic's frame slide show and, past the last page, the end page; leaving
 * saves the position and the reading time.
 */
public class ReadingPage extends Controller implements ReadingFeature, DownloadableBook, ReadingPageView.SlideShowListener {
    /** Mode bit of the comic frame slide show. */
    static final int MODE_SLIDE_SHOW = 2;

    /** How opening the book went: 0 not failed, 1 no content, 2 closed, 3 licence, 4 nothing to open. */
    static class OpenStatus {
        private int mErrorCode = 0;

        int getErrorCode() {
            return mErrorCode;
        }

        boolean hasFailed() {
            return mErrorCode != 0;
        }

        void fail(int code) {
            mErrorCode = code;
        }
    }

    final Book book;
    final ReadingController controller;
    final ReadingPageView readingView;
    final ReadingPageView pagesContainer;
    final OpenStatus openStatus = new OpenStatus();
    final FrameLayout root;
    final FrameLayout menuSlot;
    final TextView pageNumber;
    final List<PageContent> pages = new ArrayList<>();
    Document document = null;
    int currentIndex = 0;
    boolean destroyed = false;
    boolean initializing = false;
    boolean initialized = false;
    ReadingPanel floatingPanel = null;
    ReadingPanel sidePanel = null;
    long readingTime = 0;
    int readPageCount = 0;
    Object pendingNavigation = null;
    Anchor previousPageAnchor = null;
    Anchor currentPageAnchor = null;
    IdleRunnable pendingIdleTask = null;
    Controller menu = null;
    EndingPageView endPage = null;
    private long mActiveSince = 0;
    private int mModes = 0;
    private PageAnimationMode mPaging = PageAnimationMode.HSCROLL;
    private final PageEdgeListener mEdgeListener = new PageEdgeListener(this);
    private final PageChangeListener mChangeListener = new PageChangeListener(this);
    private final RunningStateStatsListener mStatsListener = new RunningStateStatsListener(this);
    private final ComicFrames mFrames = new ComicFrames(this);

    public ReadingPage(ViewContext context, Book book) {
        super(context);
        this.book = book;
        this.controller = new ReadingController(this);
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(250, 246, 236));
        readingView = new ReadingPageView(this);
        pagesContainer = readingView;
        readingView.setId(R.id.reading__reading_view);
        root.addView(readingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageNumber = new TextView(context);
        pageNumber.setId(R.id.reading__page_number);
        pageNumber.setTextColor(Color.GRAY);
        pageNumber.setPadding(0, 0, ViewUtils.dip2px(context, 12), ViewUtils.dip2px(context, 4));
        root.addView(pageNumber, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        menuSlot = new FrameLayout(context);
        root.addView(menuSlot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        readingView.pagesView.setOnScrollListener(new ColumnScrollListener(this));
        if (book.getBookContent() == BookContent.VERTICAL_COMIC) {
            mPaging = PageAnimationMode.VSCROLL;
        }
    }

    @Override
    protected void onAttachToStub() {
        ManagedContext.from(getContext()).registerFeature(this);
        ManagedApp.get().addOnRunningStateChangedListener(mStatsListener);
        mActiveSince = System.currentTimeMillis();
        readingView.runLater(new InitTask(this));
    }

    @Override
    protected void onDetachFromStub() {
        prepareToExit();
        if (document != null && AccountManager.get().isLoggedIn()) {
            book.uploadReadingPosition(new CloudPositionCallback(this));
        }
        DailyStatistics.get().reportReading(book, 1, readingTime, readPageCount);
        ManagedApp.get().removeOnRunningStateChangedListener(mStatsListener);
        ManagedContext.from(getContext()).unregisterFeature(this);
        destroyed = true;
        for (PageContent page : pages) {
            controller.release(page);
        }
    }

    /** Opens the document; a comic's chapters come from the SDK, so its pages show once they are known. */
    void initialize() {
        BookContent content = book.getBookContent();
        // A store book without a file of its own whose id is a number may be one of the comic
        // SDK's comics (their ids are the books' ids): the SDK says whether it knows it.
        boolean maybeComic = book.isStoreBook() && book.getBookPath().isEmpty() && TextUtils.isDigitsOnly(book.getBookId());
        if (content == BookContent.COMIC || content == BookContent.VERTICAL_COMIC || maybeComic) {
            File dir = new File(getContext().getFilesDir(), "comics/" + book.getBookId());
            ComicDocument comic = new ComicDocument(new LocalBookFile(book.getTitle(), new BookInfo(book.getBookId())), new ContentStore(dir));
            comic.open(new DocumentOpenCallback(this, comic));
            return;
        }
        String text = controller.readText(book.getBookPath());
        if (text == null) {
            openStatus.fail(book.getBookPath().isEmpty() ? 4 : 1);
            readingView.runLater(new OpenFailureTask(this));
            return;
        }
        onDocumentOpened(controller.layoutText(text));
    }

    void onInitialized() {
        initializing = false;
    }

    /** Shows the opened document at the book's saved position; null means it could not be opened. */
    void onDocumentOpened(Document opened) {
        if (destroyed) {
            return;
        }
        if (opened == null || opened.getPageCount() == 0) {
            openStatus.fail(1);
            readingView.runLater(new OpenFailureTask(this));
            return;
        }
        document = opened;
        if (opened instanceof ComicDocument && book.getBookContent() == BookContent.NORMAL) {
            book.setBookContent(BookContent.COMIC);
        }
        pages.clear();
        for (int i = 0; i < opened.getPageCount(); i++) {
            pages.add(new PageContent(i, new DocPageView(getContext(), new PageDrawable(opened, i))));
        }
        BookPosition saved = book.getReadingPosition();
        currentIndex = saved == null ? 0 : (int) Math.max(0, Math.min(saved.paragraph, pages.size() - 1));
        currentPageAnchor = new PointAnchor(currentIndex);
        reload();
        if (AccountManager.get().isLoggedIn()) {
            book.syncReadingPosition(new CloudPositionCallback(this));
        }
    }

    /** Shows the pages again in the current paging. */
    void reload() {
        showPageNumber();
        readingView.showPages(pages, currentIndex, mPaging);
        controller.updateVisiblePages(true);
    }

    void refreshLayout() {
        readingView.requestLayout();
        reload();
    }

    /** Goes step pages on, saying so at either end; past the last page the end page shows. */
    void turnPage(int step) {
        int next = currentIndex + step;
        if (document == null) {
            return;
        } else if (next < 0) {
            mEdgeListener.onFirstPageReached(readingView.pagesView);
            return;
        } else if (next >= pages.size()) {
            mEdgeListener.onLastPageReached(readingView.pagesView);
            showEndPage();
            return;
        }
        gotoPage(next);
    }

    void gotoPage(int index) {
        if (index < 0 || index >= pages.size() || index == currentIndex) {
            return;
        }
        PageContent old = pages.get(currentIndex);
        currentIndex = index;
        if (mPaging == PageAnimationMode.HSCROLL) {
            readingView.showPages(pages, currentIndex, mPaging);
        } else if (readingView.pagesView.getScrollY() < pages.get(index).view.getTop()
                || readingView.pagesView.getScrollY() >= pages.get(index).view.getBottom()) {
            readingView.pagesView.scrollTo(0, pages.get(index).view.getTop());
        }
        showPageNumber();
        mChangeListener.onCurrentPageChanged(readingView.pagesView, old, pages.get(currentIndex));
        controller.updateVisiblePages(false);
    }

    private void showPageNumber() {
        pageNumber.setText(getResources().getString(R.string.reading__page_number, currentIndex + 1, pages.size()));
    }

    void onFirstPageReached() {
        mEdgeListener.onFirstPageReached(readingView.pagesView);
    }

    void onLastPageReached() {
        mEdgeListener.onLastPageReached(readingView.pagesView);
    }

    void onPageAttached(PageContent page) {
        controller.render(page);
    }

    void onPageDetached(PageContent page) {
        controller.release(page);
    }

    void onPageChanged(PageContent oldPage, PageContent newPage) {
        readPageCount++;
    }

    void onReadingPositionChanged(Anchor from, Anchor to) {
        book.setReadingPosition(new BookPosition(0, ((PointAnchor) to).page, 0));
    }

    /** Saves where the reader stands and how long the book was read this time. */
    void prepareToExit() {
        if (mActiveSince > 0) {
            readingTime += System.currentTimeMillis() - mActiveSince;
            mActiveSince = System.currentTimeMillis();
        }
        if (document != null) {
            book.setReadingPosition(new BookPosition(0, currentIndex, 0));
        }
        BookshelfManager.get().touchBook(book);
    }

    ReaderFeature getReaderFeature() {
        return getContext().queryFeature(ReaderFeature.class);
    }

    int getNotchHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    void promptLogin() {
        AccountManager.get().login(null);
    }

    // menu

    boolean isMenuShowing() {
        return menu != null;
    }

    void showMenu() {
        if (document == null || isMenuShowing()) {
            return;
        }
        boolean comic = book.getBookContent() == BookContent.COMIC || book.getBookContent() == BookContent.VERTICAL_COMIC;
        showMenu(comic ? new ComicReadingMenuView(getContext()) : new TextReadingMenuView(getContext()));
    }

    void requestHideMenu() {
        hideMenu(null);
    }

    @Override
    public void showMenu(Controller shown) {
        if (menu != null) {
            hideMenu(null);
        }
        menu = shown;
        menuSlot.addView(shown.getContentView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addSubController(shown);
    }

    @Override
    public void hideMenu(Runnable then) {
        if (menu != null) {
            Controller shown = menu;
            menu = null;
            removeSubController(shown);
            menuSlot.removeView(shown.getContentView());
        }
        if (then != null) {
            readingView.runLater(then);
        }
    }

    // end page

    void showEndPage() {
        if (endPage != null) {
            return;
        }
        endPage = new EndingPageView(getContext(), this);
        root.addView(endPage, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void exitEndPage() {
        if (endPage != null) {
            root.removeView(endPage);
            endPage = null;
        }
    }

    @Override
    protected boolean onBack() {
        if (super.onBack()) {
            return true;
        } else if (isMenuShowing()) {
            requestHideMenu();
            return true;
        } else if (isInMode(MODE_SLIDE_SHOW)) {
            readingView.exitSlideShow();
            return true;
        } else if (endPage != null) {
            exitEndPage();
            return true;
        }
        // Leaving: the reading state is torn down first (ExitTask), then the page goes.
        new ExitTask(this, null).run();
        return false;
    }

    // ReadingFeature

    @Override
    public ReadingView getReadingView() {
        return readingView;
    }

    @Override
    public Book getBook() {
        return book;
    }

    @Override
    public Book getReadingBook() {
        return book;
    }

    @Override
    public boolean isAutoPayAllowed() {
        return book.isStoreBook();
    }

    @Override
    public boolean isClosed() {
        return destroyed;
    }

    @Override
    public ReaderFeature getNavigator() {
        return getReaderFeature();
    }

    @Override
    public PageAnimationMode getPageAnimationMode() {
        return mPaging;
    }

    /** Chooses the paging; reloadLayout then shows the pages in it. */
    void setPageAnimationMode(PageAnimationMode mode) {
        mPaging = mode;
    }

    @Override
    public boolean isLandscape() {
        return getActivity() != null && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Turns the window to landscape (with horizontal paging) or back; the pages are laid out again once it has turned. */
    void setLandscape(boolean landscape) {
        if (getActivity() != null && landscape != isLandscape()) {
            getActivity().setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            com.evlerio.core.sys.IdleQueue.add(new DeferredLayoutTask(controller));
        }
    }

    @Override
    public boolean isPagingReversed() {
        return false;
    }

    @Override
    public void reloadLayout() {
        reload();
    }

    @Override
    public boolean isInMode(int mode) {
        return (mModes & mode) == mode;
    }

    @Override
    public void changeMode(int set, int clear) {
        updateViewState(set, clear);
    }

    @Override
    public void updateViewState(int set, int clear) {
        mModes = (mModes | set) & ~clear;
    }

    @Override
    public boolean isCommentEnabled() {
        return book.isStoreBook();
    }

    @Override
    public boolean isTipEnabled() {
        return book.isStoreBook();
    }

    @Override
    public boolean isCommentSummaryEnabled() {
        return true;
    }

    @Override
    public Drawable getPageBackground() {
        return new ColorDrawable(Color.rgb(250, 246, 236));
    }

    @Override
    public FrameController getFrameController() {
        return mFrames;
    }

    @Override
    public SlideShow getSlideShow() {
        return mFrames;
    }

    @Override
    public SlideShowEffect getSlideShowEffect() {
        return SlideShowEffect.SIMPLE;
    }

    @Override
    public CartoonPages getCartoonPages() {
        return mFrames;
    }

    @Override
    public Pair<DocPageView, Integer> findFrameAt(Point point) {
        if (document == null || mPaging != PageAnimationMode.HSCROLL || pages.isEmpty()) {
            return null;
        }
        DocPageView view = pages.get(currentIndex).view;
        PageLayout layout = getPageLayout();
        for (int i = 0; i < layout.getFrameCount(); i++) {
            if (layout.getFrameBounds(i).contains(point.x, point.y)) {
                return new Pair<>(view, i);
            }
        }
        return null;
    }

    @Override
    public PageLayout getPageLayout() {
        return new PageLayout(document, currentIndex, readingView.getWidth(), readingView.getHeight());
    }

    @Override
    public void gotoAnchor(Anchor anchor) {
        gotoPage((int) anchor.getStart());
    }

    @Override
    public void refreshPages() {
        for (PageContent page : pages) {
            page.view.invalidate();
        }
    }

    @Override
    public void gotoChapter(int step) {
        if (document instanceof ComicDocument) {
            int start = ((ComicDocument) document).getChapterStart(currentIndex, step);
            if (start >= 0) {
                gotoPage(start);
            } else if (step > 0) {
                onLastPageReached();
            } else {
                onFirstPageReached();
            }
        } else {
            turnPage(step);
        }
    }

    @Override
    public void startDownload() {
        controller.downloadAll();
    }

    // SlideShowListener

    @Override
    public void onSlideShowHiding() {
    }

    @Override
    public void onSlideShowShown() {
        gotoPage(document.getFramePage(readingView.frameIndex));
    }

    /** The comic's frames (one a page), their slide show and its pages as pictures. */
    static class ComicFrames implements FrameController, SlideShow, CartoonPages {
        final ReadingPage page;

        ComicFrames(ReadingPage page) {
            this.page = page;
        }

        @Override
        public int getFrameCount() {
            Document document = page.document;
            return document == null || document.getPageCount() == 0 ? 0
                    : document.getFirstFrame(document.getPageCount() - 1) + document.getFrameCount(document.getPageCount() - 1);
        }

        @Override
        public void enterFrameMode() {
            if (getFrameCount() > 0) {
                page.readingView.startSlideShow(page.document.getFirstFrame(page.currentIndex));
            }
        }

        @Override
        public void exitFrameMode() {
            exit();
        }

        @Override
        public boolean isShowing() {
            return page.isInMode(MODE_SLIDE_SHOW);
        }

        @Override
        public void exit() {
            page.readingView.exitSlideShow();
        }

        @Override
        public int getPageCount() {
            return page.pages.size();
        }

        @Override
        public CartoonPage getPage(int index) {
            return new ComicPicture(page.document, index);
        }
    }

    /** A comic page's picture. */
    static class ComicPicture implements CartoonPage {
        final Document document;
        final int index;

        ComicPicture(Document document, int index) {
            this.document = document;
            this.index = index;
        }

        @Override
        public int getWidth() {
            return document.getPageSize(index)[0];
        }

        @Override
        public int getHeight() {
            return document.getPageSize(index)[1];
        }

        @Override
        public android.graphics.Bitmap render(int width, int height) {
            return document.renderPage(index, width, height);
        }
    }

    /** Once the column of pages stops scrolling, the page at its top becomes the current one. */
    static class ColumnScrollListener implements com.evlerio.core.ui.ScrollListener {
        final ReadingPage page;

        ColumnScrollListener(ReadingPage page) {
            this.page = page;
        }

        @Override
        public void onScrollStateChanged(com.evlerio.core.ui.Scrollable view, com.evlerio.core.ui.Scrollable.ScrollState oldState,
                com.evlerio.core.ui.Scrollable.ScrollState newState) {
            ScrollIdleWaiter waiter = new ScrollIdleWaiter(page.controller, false);
            page.pendingIdleTask = waiter;
            com.evlerio.core.sys.IdleQueue.add(waiter);
        }

        @Override
        public void onScrolled(com.evlerio.core.ui.Scrollable view, boolean byUser) {
        }
    }
}
