package com.evlerio.reader.ui.reading;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.BookRecommendation;
import com.evlerio.reader.common.webservices.evlerio.CommentBook;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.ui.general.ReaderUi;
import com.evlerio.reader.ui.store.comment.DkCommentScoreView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The comment panel at a book's end: what readers make of it (the summary), my score and comment
 * (with an editor to publish them), the books recommended beside it, the comment list and the tip
 * entrance. One draft loads at a time for every panel shown.
 */
class CommentView extends LinearLayout {
    /** The draft being shown; a load replaces the holder, so that an older load is dropped. */
    static ValueHolder<CommentDraft> stateHolder = new ValueHolder<>();
    private static final List<WeakReference<CommentView>> sViews = new ArrayList<>();
    final ReadingFeature readingFeature;
    final ReaderFeature readerFeature;
    final Book book;
    String newBookId = null;
    final PointF downPoint = new PointF();
    final TextView summaryView;
    final View commentPanel;
    final TextView commentText;
    final TextView writeView;
    final View editPanel;
    final DkCommentScoreView scoreView;
    final EditText commentEdit;
    final LinearLayout relatedList;

    CommentView(ViewContext context, ReadingFeature readingFeature) {
        super(context);
        this.readingFeature = readingFeature;
        this.readerFeature = context.queryFeature(ReaderFeature.class);
        this.book = readingFeature.getBook();
        setOrientation(VERTICAL);
        int padding = ViewUtils.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);
        setOnTouchListener(new TouchPointRecorder(this));
        summaryView = text(R.string.reading__comment_view__no_summary);
        addView(summaryView);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        commentText = text(0);
        commentText.setMaxLines(5);
        commentText.setOnClickListener(new ExpandToggleClickListener(this, commentText));
        panel.addView(commentText);
        writeView = text(R.string.reading__comment_view__write);
        writeView.setOnClickListener(new ReadingClickListener(this));
        panel.addView(writeView);
        commentPanel = panel;
        addView(commentPanel);

        LinearLayout editor = new LinearLayout(context);
        editor.setOrientation(VERTICAL);
        scoreView = new DkCommentScoreView(context);
        scoreView.setScoreChangeListener(new CommentScoreListener(this));
        editor.addView(scoreView);
        commentEdit = new EditText(context);
        commentEdit.setHint(R.string.reading__comment_view__hint);
        editor.addView(commentEdit);
        TextView publish = text(R.string.reading__comment_view__publish);
        publish.setOnClickListener(new PublishCommentClickListener(this));
        editor.addView(publish);
        editPanel = editor;
        editPanel.setVisibility(GONE);
        addView(editPanel);

        TextView list = text(R.string.reading__comment_view__list);
        list.setOnClickListener(new CommentListClickListener(this));
        addView(list);
        TextView tip = text(R.string.reading__reading_menu_view__tip_label);
        tip.setOnClickListener(new CommentLoginClickListener(this));
        addView(tip);
        relatedList = new LinearLayout(context);
        relatedList.setOrientation(VERTICAL);
        addView(relatedList);
        TextView store = text(R.string.reading__comment_view__more_in_store);
        store.setOnClickListener(new OpenStoreClickListener(this));
        addView(store);
        sViews.add(new WeakReference<>(this));
        reload();
    }

    private TextView text(int resId) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.rgb(51, 51, 51));
        view.setPadding(0, ViewUtils.dip2px(getContext(), 6), 0, ViewUtils.dip2px(getContext(), 6));
        if (resId != 0) {
            view.setText(resId);
        }
        return view;
    }

    /** Loads the draft again from the services for the account the app acts for now. */
    void reload() {
        CommentDraft draft = new CommentDraft();
        draft.account = AccountManager.get().getAccount();
        draft.book = book;
        stateHolder = new ValueHolder<>();
        new LoadCommentDataSession(this, SessionConfigs.DEFAULT, draft, stateHolder).open();
    }

    /** Fetches the summary again; an outdated draft (another account since) is loaded anew. */
    void refresh() {
        if (isOutdated() || !stateHolder.hasValue()) {
            reload();
        } else {
            new RefreshCommentsSession(this, SessionConfigs.DEFAULT, stateHolder.getValue()).open();
        }
    }

    /** The draft was loaded for another account than the one the app acts for now. */
    boolean isOutdated() {
        CommentDraft draft = stateHolder.getValue();
        Account now = AccountManager.get().getAccount();
        return draft != null && (draft.account == null ? now != null : now == null || !TextUtils.equals(draft.account.getAccountName(), now.getAccountName()));
    }

    /** Tells every panel shown that the draft has loaded. */
    static void notifyStateLoaded() {
        for (WeakReference<CommentView> ref : new ArrayList<>(sViews)) {
            CommentView view = ref.get();
            if (view == null) {
                sViews.remove(ref);
            } else if (stateHolder.hasValue()) {
                view.showSummary(stateHolder.getValue());
                view.showMyComment(stateHolder.getValue());
                view.showRelated(stateHolder.getValue());
                view.updateViews();
            }
        }
    }

    String getLabelPrefix() {
        return book.isStoreBook() ? "store_" : "local_";
    }

    void updateViews() {
        writeView.setVisibility(editPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void showSummary(CommentDraft draft) {
        if (draft.detail.scoreCount == 0) {
            summaryView.setText(R.string.reading__comment_view__no_summary);
        } else {
            summaryView.setText(getResources().getString(R.string.reading__comment_view__summary,
                    draft.detail.score, draft.detail.scoreCount, draft.detail.commentCount));
        }
    }

    /** Shows my published score and comment, in place of the editor. */
    void showMyComment(CommentDraft draft) {
        if (draft.score > 0) {
            commentText.setText(getResources().getString(R.string.reading__comment_view__mine, draft.score, draft.comment.content));
            commentText.setVisibility(VISIBLE);
            writeView.setText(R.string.reading__comment_view__edit);
        } else {
            commentText.setVisibility(GONE);
            writeView.setText(R.string.reading__comment_view__write);
        }
        commentPanel.setVisibility(VISIBLE);
        editPanel.setVisibility(GONE);
        updateViews();
    }

    void showRelated(CommentDraft draft) {
        relatedList.removeAllViews();
        if (draft.replies == null) {
            return;
        }
        for (BookRecommendation item : draft.replies) {
            for (int i = 0; i < item.books.size(); i++) {
                CommentBook related = item.books.get(i);
                TextView view = text(0);
                view.setText(related.title);
                view.setOnClickListener(new CommentRelatedBookClickListener(this, related, item, i));
                relatedList.addView(view);
            }
        }
    }

    /** A score touched outside the editor opens the editor with it. */
    void onScoreChanged(int score) {
        // The editor's own prefill sets the draft's score; that opens nothing.
        if (editPanel.getVisibility() != VISIBLE && stateHolder.hasValue() && score != stateHolder.getValue().score) {
            new EditCommentClickListener(this, stateHolder.getValue()).onClick(writeView);
            scoreView.setScore(score);
        }
    }

    /** The write (or edit) entry opens the editor with my comment. */
    void onViewClicked(View view) {
        if (view == writeView && stateHolder.hasValue()) {
            new EditCommentClickListener(this, stateHolder.getValue()).onClick(view);
        }
    }

    /** Scrolling away from the editor puts the keyboard away. */
    void onScrollStateChanged(Scrollable.ScrollState state) {
        if (state != Scrollable.ScrollState.IDLE) {
            ReaderUi.hideSoftInput(getContext(), commentEdit);
        }
    }

    static class CommentListClickListener implements View.OnClickListener {
        final CommentView host;

        CommentListClickListener(CommentView host) {
            this.host = host;
        }

        @Override
        public void onClick(View view) {
            new ShowCommentListRunnable(host).run();
        }
    }
}
