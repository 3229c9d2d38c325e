package com.evlerio.reader.ui.general.web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.PullDownRefreshBaseView.RefreshState;
import com.evlerio.core.ui.PullDownRefreshView;
import com.evlerio.core.ui.ScrollListener;
import com.evlerio.reader.ui.general.WebView;

/**
 * The store's web view: pulled down at its top it shows a header that says what letting go does, and
 * let go past the header it refreshes the page. Downloads the page starts go to an outside app.
 */
public class DkWebView extends WebView {
    final PullDownRefreshView pullDownHeaderView;
    /** The listener of the page that shows this view; it hears scrolling after the pull-down. */
    ScrollListener scrollListener = null;
    private Runnable mRefreshAction = null;

    public DkWebView(Context context) {
        super(context);
        pullDownHeaderView = new PullDownRefreshView(context, null);
        int height = ViewUtils.dip2px(context, 60);
        setPullDownHeight(height);
        // The header sits just above the content and shows as the content is pulled down.
        addView(pullDownHeaderView, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, -height));
        pullDownHeaderView.setVisibility(INVISIBLE);
        super.setOnScrollListener(new PullDownScrollListener(this));
        setDownloadListener(new WebDownloadListener(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The header shows only while the content is pulled down.
        pullDownHeaderView.setVisibility(t < 0 ? VISIBLE : INVISIBLE);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /** What a pull-down refresh runs. */
    public void setRefreshAction(Runnable action) {
        mRefreshAction = action;
    }

    public boolean isRefreshing() {
        return pullDownHeaderView.getRefreshState() == RefreshState.REFRESHING;
    }

    boolean canReleaseToRefresh() {
        return mRefreshAction != null;
    }

    /** Whether the content is pulled down from the top. */
    boolean isPulledDown() {
        return getScrollY() < 0;
    }

    /** Whether a pulled-down content goes back up when let go: it does unless it refreshes. */
    boolean shouldHidePullDown() {
        return !isRefreshing();
    }

    /** Puts the content back at the top, the header out of sight. */
    void hidePullDown(int duration) {
        scrollTo(getScrollX(), 0);
    }

    /** Shows that the refresh is done, or (false) readies the header for the next pull. */
    void setRefreshDone(boolean done) {
        pullDownHeaderView.setRefreshState(done ? RefreshState.REFRESH_DONE : RefreshState.DOWN_TO_REFRESH);
    }

    void startRefresh() {
        if (mRefreshAction != null) {
            mRefreshAction.run();
        }
    }

    /** The page has loaded again: the header says so and goes away. */
    public void finishRefresh() {
        if (isRefreshing()) {
            setRefreshDone(true);
            hidePullDown(-1);
            setRefreshDone(false);
        }
    }

    /** The kind of page the view shows (1: an audio book's); the engine here shows every kind alike. */
    public void setWebViewType(int type) {
    }
}
