package com.evlerio.reader.ui.reading;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.evlerio.core.sys.BackgroundTasks;
import com.evlerio.core.sys.IdleQueue;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.document.Document;
import com.evlerio.reader.domain.document.RenderResult;
import com.evlerio.reader.domain.document.TextDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lays out and draws the reading page's document: the text of a text book in pages of the page's
 * size, and each shown page (and the one on either side) drawn off the main thread; results for a
 * document that is no longer shown, or a page that was let go, are released.
 */
class ReadingController {
    final ReadingPage readingPage;
    final PageMetrics metrics;

    ReadingController(ReadingPage readingPage) {
        this.readingPage = readingPage;
        this.metrics = new PageMetrics(this);
    }

    Document getDocument() {
        return readingPage.document;
    }

    boolean isStatusBarVisible() {
        return false;
    }

    /** A result still belongs to the shown document and its page is still held. */
    boolean isValid(RenderResult result) {
        return !readingPage.destroyed && result.document == getDocument() && result.bitmap != null
                && result.page < readingPage.pages.size() && !readingPage.pages.get(result.page).released;
    }

    /** The text of a .txt book file; null if there is none. */
    String readText(String path) {
        if (path == null || !path.toLowerCase().endsWith(".txt") || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    Document layoutText(String text) {
        DisplayMetrics display = readingPage.getResources().getDisplayMetrics();
        int width = readingPage.readingView.getWidth() > 0 ? readingPage.readingView.getWidth() : display.widthPixels;
        int height = readingPage.readingView.getHeight() > 0 ? readingPage.readingView.getHeight() : display.heightPixels;
        int margin = metrics.getPageMargin() + ViewUtils.dip2px(readingPage.getContext(), 20);
        float textSize = readingPage.getResources().getDimension(R.dimen.reading__text_size);
        return new TextDocument(text, textSize, width, height - metrics.getPageHeaderPaddingTop(), margin);
    }

    /** Draws the shown page and its neighbours; in vertical paging every page. */
    void updateVisiblePages(boolean restorePosition) {
        if (!restorePosition && readingPage.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            // The page at the top of the scrolled column is the current one.
            int top = readingPage.readingView.pagesView.getScrollY();
            for (PageContent page : readingPage.pages) {
                if (page.view.getTop() <= top && top < page.view.getBottom()) {
                    readingPage.gotoPage(page.index);
                }
            }
        }
        int current = readingPage.currentIndex;
        for (PageContent page : readingPage.pages) {
            boolean near = Math.abs(page.index - current) <= 1 || readingPage.getPageAnimationMode() == PageAnimationMode.VSCROLL;
            if (near) {
                render(page);
            } else {
                release(page);
            }
        }
        if (restorePosition && readingPage.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            IdleQueue.add(new DeferredScrollTask(this));
        }
    }

    void render(PageContent page) {
        PageDrawable drawable = page.view.getPageDrawable();
        page.released = false;
        if (drawable.result != null || page.rendering) {
            return;
        }
        page.rendering = true;
        Document document = getDocument();
        ResultCallback<RenderResult> show = new DocumentValidator(this, new PageShowCallback(page));
        BackgroundTasks.run(new RenderTask(this, document, page, show));
    }

    void release(PageContent page) {
        page.released = true;
        PageDrawable drawable = page.view.getPageDrawable();
        if (drawable.result != null) {
            drawable.result.release();
            drawable.result = null;
        }
    }

    /** Fetches every page of the book (a comic's pictures into its store), saying when all are there. */
    void downloadAll() {
        BackgroundTasks.run(new DownloadAllTask(this, getDocument()));
    }

    /** Draws a page off the main thread and hands the result (null if it can't be drawn) back on it. */
    static class RenderTask implements Runnable {
        final ReadingController controller;
        final Document document;
        final PageContent page;
        final ResultCallback<RenderResult> callback;

        RenderTask(ReadingController controller, Document document, PageContent page, ResultCallback<RenderResult> callback) {
            this.controller = controller;
            this.document = document;
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (document != controller.getDocument()) {
                TaskRunner.post(new ClearDocumentTask(controller, callback));
                return;
            }
            Bitmap bitmap = document.renderPage(page.index, controller.readingPage.readingView.getWidth(), controller.readingPage.readingView.getHeight());
            if (bitmap == null) {
                TaskRunner.post(new FallbackDocumentTask(controller, callback));
            } else {
                TaskRunner.post(new DocumentTask(controller, callback, new RenderResult(document, page.index, bitmap)));
            }
        }
    }

    /** Puts a drawn page on its view; a page that could not be drawn is tried again when next shown. */
    static class PageShowCallback implements ResultCallback<RenderResult> {
        final PageContent page;

        PageShowCallback(PageContent page) {
            this.page = page;
        }

        @Override
        public void run(RenderResult result) {
            page.rendering = false;
            if (result != null) {
                page.view.getPageDrawable().result = result;
                page.view.requestLayout();
                page.view.invalidate();
            }
        }
    }

    static class DownloadAllTask implements Runnable {
        final ReadingController controller;
        final Document document;

        DownloadAllTask(ReadingController controller, Document document) {
            this.controller = controller;
            this.document = document;
        }

        @Override
        public void run() {
            int fetched = 0;
            for (int i = 0; document != null && i < document.getPageCount(); i++) {
                Bitmap bitmap = document.renderPage(i, 0, 0);
                fetched += bitmap == null ? 0 : 1;
            }
            TaskRunner.post(new DownloadDoneTask(controller, fetched, document == null ? 0 : document.getPageCount()));
        }
    }

    static class DownloadDoneTask implements Runnable {
        final ReadingController controller;
        final int fetched;
        final int total;

        DownloadDoneTask(ReadingController controller, int fetched, int total) {
            this.controller = controller;
            this.fetched = fetched;
            this.total = total;
        }

        @Override
        public void run() {
            if (!controller.readingPage.destroyed) {
                controller.readingPage.getReaderFeature().prompt(controller.readingPage.getResources()
                        .getString(R.string.reading__download_done, fetched, total));
            }
        }
    }

    /** Scrolls the column of pages to the current one once it is laid out. */
    static class DeferredScrollTask implements com.evlerio.core.sys.IdleRunnable {
        final ReadingController controller;

        DeferredScrollTask(ReadingController controller) {
            this.controller = controller;
        }

        @Override
        public boolean idleRun() {
            ReadingPage page = controller.readingPage;
            if (!page.destroyed && page.currentIndex < page.pages.size()) {
                page.readingView.pagesView.scrollTo(0, page.pages.get(page.currentIndex).view.getTop());
            }
            return false;
        }
    }
}
