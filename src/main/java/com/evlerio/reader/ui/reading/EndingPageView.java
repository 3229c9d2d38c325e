package com.evlerio.reader.ui.reading;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.CommentBook;
import com.evlerio.reader.common.webservices.evlerio.RecommendTopic;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.AccountManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page past a book's last page: the comment panel, the store's topics (banner, books and more)
 * recommended with the book, its home page in the store, the comment list, an ad, and the ways back
 * to the book or home. It records when each recommendation was last seen.
 */
class EndingPageView extends LinearScrollView {
    final ReadingFeature readingFeature;
    final ReadingFeature bookFeature;
    final ReaderFeature readerFeature;
    final String sourceId;
    final Map<View, String> exposureLabels = new HashMap<>();
    final Map<String, Long> exposureTimes = new HashMap<>();
    final LinearLayout content;
    final CommentView commentView;
    final TextView storeButton;
    final Runnable commentListOpener;
    final LinearLayout topicsView;

    EndingPageView(ViewContext context, ReadingFeature readingFeature) {
        super(context);
        this.readingFeature = readingFeature;
        this.bookFeature = readingFeature;
        this.readerFeature = context.queryFeature(ReaderFeature.class);
        this.sourceId = null;
        setBackgroundColor(Color.WHITE);
        setOnScrollListener(new ExposureScrollListener(this));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        TextView back = button(R.string.reading__ending_page_view__close);
        back.setOnClickListener(new ToolbarClickListener(this));
        commentView = new CommentView(context, readingFeature);
        content.addView(commentView);
        commentListOpener = new ShowCommentListRunnable(commentView);
        button(R.string.reading__comment_view__list).setOnClickListener(new CommentButtonClickListener(this));
        button(R.string.reading__ending_page_view__comments_arrow).setOnClickListener(new CommentArrowClickListener(this));
        button(R.string.reading__ending_page_view__home).setOnClickListener(new ExchangeClickListener(this));
        topicsView = new LinearLayout(context);
        topicsView.setOrientation(LinearLayout.VERTICAL);
        content.addView(topicsView);
        storeButton = button(R.string.reading__comment_view__more_in_store);
        storeButton.setOnClickListener(new OpenStoreClickListener(commentView));
        button(R.string.reading__ending_page_view__shelf).setOnClickListener(new HomeClickListener(this));
        content.addView(new AdBannerView(context));
        new TopicsSession(this).open();
    }

    private TextView button(int resId) {
        TextView view = new TextView(getContext());
        int padding = ViewUtils.dip2px(getContext(), 12);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.rgb(33, 99, 170));
        view.setText(resId);
        content.addView(view);
        return view;
    }

    String getLabelPrefix() {
        return readingFeature.getBook().isStoreBook() ? "store_" : "local_";
    }

    /** Shows each topic: its banner, its books and the way to more of it. */
    void showTopics(List<RecommendTopic> topics) {
        topicsView.removeAllViews();
        for (RecommendTopic topic : topics) {
            ImageView banner = new ImageView(getContext());
            banner.setAdjustViewBounds(true);
            topicsView.addView(banner);
            Glide.with(getContext()).load(ServiceUrls.get().getBaseUrl() + topic.banner).asBitmap().into(new BannerImageTarget(this, banner, topic));
            TextView title = new TextView(getContext());
            title.setText(topic.title);
            title.setTextColor(Color.rgb(51, 51, 51));
            topicsView.addView(title);
            for (int i = 0; i < topic.books.size(); i++) {
                CommentBook book = topic.books.get(i);
                TextView item = new TextView(getContext());
                item.setText(book.title);
                item.setTextColor(Color.rgb(33, 99, 170));
                item.setOnClickListener(new RelatedBookClickListener(this, book, topic, i));
                exposureLabels.put(item, topic.id + "_related_book_" + i);
                topicsView.addView(item);
            }
            TextView more = new TextView(getContext());
            more.setText(R.string.reading__ending_page_view__more);
            more.setTextColor(Color.rgb(33, 99, 170));
            more.setOnClickListener(new TopicMoreClickListener(this, topic));
            topicsView.addView(more);
        }
        post(new ExposureReporter(this));
    }

    /** Records what shows after each scroll. */
    static class ExposureScrollListener implements com.evlerio.core.ui.ScrollListener {
        final EndingPageView endView;

        ExposureScrollListener(EndingPageView endView) {
            this.endView = endView;
        }

        @Override
        public void onScrollStateChanged(com.evlerio.core.ui.Scrollable source, com.evlerio.core.ui.Scrollable.ScrollState oldState,
                com.evlerio.core.ui.Scrollable.ScrollState newState) {
            new ScrollStateListener(endView.commentView).onScrollStateChanged(source, oldState, newState);
            if (newState == com.evlerio.core.ui.Scrollable.ScrollState.IDLE) {
                new ExposureReporter(endView).run();
            }
        }

        @Override
        public void onScrolled(com.evlerio.core.ui.Scrollable source, boolean canAnchor) {
        }
    }

    /** Fetches the store's topics recommended with the book. */
    static class TopicsSession extends WebSession {
        final EndingPageView endView;
        WebResult<List<RecommendTopic>> result = new WebResult<>();

        TopicsSession(EndingPageView endView) {
            this.endView = endView;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new StoreApi(this, AccountManager.get().getAccount()).queryRecommendTopics(endView.readingFeature.getBook().getBookId());
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                endView.showTopics(result.value);
            }
        }
    }
}
