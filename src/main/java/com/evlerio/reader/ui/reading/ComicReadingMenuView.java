/*
 * Bottom reading menu for comics. The constructor relabels the inherited previous and next buttons
 * as chapter jumps and wires each action button to a listener that either opens a submenu or hides
 * the menu and then runs a task. updateViews recomputes visibility and selection from the reading
 * feature each time it runs. The download icon is also refreshed when the bookshelf reports an
 * item ready, a callback registered only while the menu is attached.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookContent;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.ItemReadyCallback;
import com.evlerio.resources.IdResources;
import com.evlerio.resources.LayoutResources;
import com.evlerio.resources.StringResources;

class ComicReadingMenuView extends ReadingMenuBase implements ItemReadyCallback {
    private final View slideShowView = (View) findViewById(IdResources.reading__reading_menu_bottom_view_epub__slide_show);
    private final View tipView = (View) findViewById(IdResources.reading__reading_menu_view__tip);
    private final FrameLayout commentView = (FrameLayout) findViewById(IdResources.reading__reading_menu_view__comment);
    private final TextView commentCountView = (TextView) findViewById(IdResources.reading__reading_menu_view__comment_count);
    private final ImageView downloadView = (ImageView) findViewById(IdResources.reading__reading_menu_view__download);
    /**
     * The cast requires the download image's drawable to be an AnimationDrawable; starting and
     * stopping it signals download progress.
     */
    private final AnimationDrawable downloadAnimation = ((AnimationDrawable) this.downloadView.getDrawable());
    private final View slideShowOptionsView = findViewById(IdResources.reading__reading_menu_bottom_view__options__slide_show);
    private final View optionsView = findViewById(IdResources.reading__reading_menu_bottom_view__options);
    private final View brightnessView = findViewById(IdResources.reading__reading_menu_bottom_view__brightness);
    /**
     * Created once per menu, so every slide show click shows the same controller instance.
     */
    final Controller slideShowController = new SlideShowController(getContext());

    public ComicReadingMenuView(ViewContext viewContext) {
        super(viewContext);
        this.nextButton.setText(StringResources.reading__seek_page_view__comic_next_chapter);
        this.nextButton.setContentDescription(getString(StringResources.reading__seek_page_view__comic_next_chapter));
        this.prevButton.setText(StringResources.reading__seek_page_view__comic_prev_chapter);
        this.prevButton.setContentDescription(getString(StringResources.reading__seek_page_view__comic_prev_chapter));
        this.tipView.setOnClickListener(new TipClickListener(this));
        this.commentView.setOnClickListener(new CommentClickListener(this));
        this.slideShowView.setOnClickListener(new ComicFrameClickListener(this));
        this.optionsView.setOnClickListener(new ComicPageAnimationClickListener(this));
        this.slideShowOptionsView.setOnClickListener(new ComicSlideShowClickListener(this));
        this.downloadView.setOnClickListener(new DownloadClickListener(this));
    }

    @Override
    protected View createContentView() {
        return inflate(LayoutResources.reading__reading_menu_view_comic, null);
    }

    @Override
    protected void addComicPanel() {
        showSubMenu(new ComicPanel(getContext()));
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        // Paired with removal on detach, so a detached menu gets no ready callbacks.
        BookshelfManager.get().addItemReadyCallback(this);
    }

    @Override
    protected void onDetachFromStub() {
        super.onDetachFromStub();
        BookshelfManager.get().removeItemReadyCallback(this);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        int optionsVisibility;
        BookshelfBook book = this.readingFeature.getBook();
        // INVISIBLE (4) rather than GONE keeps the slot's space when there is no book or the
        // feature is off.
        this.commentView.setVisibility((book == null || !this.readingFeature.isCommentEnabled()) ? 4 : 0);
        this.tipView.setVisibility((book == null || !this.readingFeature.isTipEnabled()) ? 4 : 0);
        this.slideShowView.setSelected(this.readingFeature.isInMode(2));
        // The frame button appears only when the frame controller reports at least one frame.
        this.slideShowView.setVisibility(this.readingFeature.getFrameController().getFrameCount() > 0 ? 0 : 4);
        this.slideShowOptionsView.setVisibility(this.readingFeature.isInMode(2) ? 0 : 8);
        View view = this.optionsView;
        // Options are GONE while the feature is in mode 2, and on HD builds when the book is a
        // vertical comic.
        if (this.readingFeature.isInMode(2) || (ReaderEnv.get().forHd() && this.readingFeature.getBook().getBookContent() == BookContent.VERTICAL_COMIC)) {
            optionsVisibility = 8;
        } else {
            optionsVisibility = 0;
        }
        view.setVisibility(optionsVisibility);
        this.brightnessView.setVisibility(this.readingFeature.isInMode(2) ? 8 : 0);
        // Counts above 99 show a fixed many-comments string instead of a number: 150 shows that
        // string, 42 shows "42".
        if (this.commentCount > 99) {
            this.commentCountView.setText(StringResources.reading__reading_menu_view__many_comment);
        } else {
            TextView textView = this.commentCountView;
            StringBuilder stringBuilder = new StringBuilder();
            textView.setText(stringBuilder.append("").append(this.commentCount).toString());
        }
        updateDownloadView();
    }

    /**
     * Hidden for non-store or preview books, animated while a download runs, still when it is
     * paused or failed, and shown without animation when an update is pending or the state is
     * DOWNLOADING or CLOUD_ONLY.
     */
    private void updateDownloadView() {
        BookshelfBook book = this.readingFeature.getBook();
        if (!book.isStoreBook() || book.isPreview()) {
            this.downloadView.setVisibility(8);
        } else if (book.isDownloading()) {
            this.downloadView.setVisibility(0);
            if (book.isDownloadPaused() || book.isDownloadFailed()) {
                this.downloadAnimation.stop();
            } else {
                this.downloadAnimation.start();
            }
        } else {
            if (book.hasPendingUpdate()) {
                this.downloadView.setVisibility(0);
            } else if (book.getBookState() == BookState.DOWNLOADING || book.getBookState() == BookState.CLOUD_ONLY) {
                this.downloadView.setVisibility(0);
            } else {
                this.downloadView.setVisibility(8);
            }
            // Once no download is active, the animation is stopped and unscheduled so the icon
            // stops cycling frames.
            if (this.downloadAnimation.isRunning()) {
                this.downloadAnimation.stop();
                this.downloadAnimation.unscheduleSelf(null);
            }
        }
    }

    @Override
    public void onItemReady(BookshelfBook book) {
        // Ready callbacks can arrive after the feature closes or loses its book; they are skipped
        // because updateDownloadView dereferences the book directly.
        if (!this.readingFeature.isClosed() && this.readingFeature.getBook() != null) {
            updateDownloadView();
        }
    }
}
