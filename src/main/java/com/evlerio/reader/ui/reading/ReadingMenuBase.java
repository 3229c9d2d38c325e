package com.evlerio.reader.ui.reading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.CommentSummary;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.resources.IdResources;

/**
 * The reading menu over the bottom of a page: previous and next buttons, a report entry and what
 * each kind of book adds; it fetches the book's comment count as it shows. A tap on a button
 * hides it first, or swaps it for a sub-menu.
 */
abstract class ReadingMenuBase extends Controller {
    final ReadingFeature readingFeature = getContext().queryFeature(ReadingFeature.class);
    final TextView nextButton;
    final TextView prevButton;
    int commentCount = 0;

    ReadingMenuBase(ViewContext context) {
        super(context);
        setContentView(createContentView());
        getContentView().setClickable(true);
        nextButton = findViewById(IdResources.reading__reading_menu_view__next);
        prevButton = findViewById(IdResources.reading__reading_menu_view__prev);
        nextButton.setOnClickListener(new ChapterClickListener(this, 1));
        prevButton.setOnClickListener(new ChapterClickListener(this, -1));
        View report = findViewById(IdResources.reading__reading_menu_view__report);
        if (report != null) {
            report.setOnClickListener(new ReportOpenListener(this));
        }
    }

    protected abstract View createContentView();

    View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layout, parent, false);
    }

    /** Shows the comic's own panel (its chapters). */
    protected void addComicPanel() {
    }

    @Override
    protected void onAttachToStub() {
        updateViews();
        if (readingFeature.getBook().isStoreBook()) {
            new CommentCountSession(this).open();
        }
    }

    @Override
    protected void onDetachFromStub() {
    }

    protected void updateViews() {
    }

    @Override
    protected boolean onBack() {
        readingFeature.hideMenu(null);
        return true;
    }

    /** Hides the menu, then runs the runnable. */
    void hideThenRun(Runnable runnable) {
        readingFeature.hideMenu(runnable);
    }

    /** Puts the sub-menu in the menu's place. */
    void showSubMenu(Controller subMenu) {
        readingFeature.showMenu(subMenu);
    }

    static class ChapterClickListener implements View.OnClickListener {
        final ReadingMenuBase menu;
        final int step;

        ChapterClickListener(ReadingMenuBase menu, int step) {
            this.menu = menu;
            this.step = step;
        }

        @Override
        public void onClick(View view) {
            menu.readingFeature.gotoChapter(step);
        }
    }

    static class ReportOpenListener implements View.OnClickListener {
        final ReadingMenuBase menu;

        ReportOpenListener(ReadingMenuBase menu) {
            this.menu = menu;
        }

        @Override
        public void onClick(View view) {
            menu.showSubMenu(new ReportView(menu.getContext()));
        }
    }

    /** Fetches the number of comments on the book for the comment button. */
    static class CommentCountSession extends WebSession {
        final ReadingMenuBase menu;
        WebResult<CommentSummary> result = new WebResult<>();

        CommentCountSession(ReadingMenuBase menu) {
            this.menu = menu;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new StoreApi(this, AccountManager.get().getAccount()).queryCommentSummary(menu.readingFeature.getBook().getBookId());
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0 && menu.isAttached()) {
                menu.commentCount = result.value.commentCount;
                menu.updateViews();
            }
        }
    }
}
