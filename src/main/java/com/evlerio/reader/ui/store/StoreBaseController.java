package com.evlerio.reader.ui.store;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

/**
 * A store tab's page: the books of one of the store service's tab lists (this one the banners), in
 * a column that scrolls under the tabs' header. Its scrolls go to the ScrollCallback; a tap on a book
 * hands the book's id to the book opener. The list follows the reading channels the user chose.
 */
public class StoreBaseController extends Controller implements ScrollListener {
    private final String mTab;
    private final ScrollCallback mScrollCallback;
    private final LinearScrollView mScrollView;
    private final LinearLayout mBooksView;
    ResultCallback<String> mBookOpener = null;
    private TabBooksSession mSession = null;
    private boolean mLoaded = false;
    private int mScrollY = 0;
    private int mTopOffset = 0;

    public StoreBaseController(ViewContext context, ScrollCallback scrollCallback) {
        this(context, scrollCallback, "banner");
    }

    protected StoreBaseController(ViewContext context, ScrollCallback scrollCallback, String tab) {
        super(context);
        mTab = tab;
        mScrollCallback = scrollCallback;
        mScrollView = new LinearScrollView(context);
        mScrollView.setOnScrollListener(this);
        mBooksView = new LinearLayout(context);
        mBooksView.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mBooksView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mScrollView);
    }

    public String getTab() {
        return mTab;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void setBookOpener(ResultCallback<String> opener) {
        mBookOpener = opener;
    }

    /** Asks the store service for the tab's books (again), unless a request is on its way. */
    public void load() {
        if (mSession == null) {
            mSession = new TabBooksSession(this, mTab, PersonalPrefs.get().getUserChannels());
            mSession.open();
        }
    }

    final void onBooksLoaded(DkStoreAbsBookInfo[] books) {
        mSession = null;
        mLoaded = true;
        mBooksView.removeAllViews();
        for (int i = 0; i < books.length; i++) {
            TextView bookView = addRow(getBookLabel(i, books[i]));
            String bookId = books[i].mBookUuid;
            bookView.setOnClickListener(new StoreBookClickListener(this, bookId));
        }
    }

    /** The load failed: the page says why, and a tap loads again. */
    final void onLoadFailed(String message) {
        mSession = null;
        mBooksView.removeAllViews();
        addRow(message).setOnClickListener(new ReloadClickListener(this));
    }

    private TextView addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(Color.rgb(51, 51, 51));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dip2px(getContext(), 16);
        row.setPadding(padding, padding, padding, padding);
        mBooksView.addView(row);
        return row;
    }

    protected String getBookLabel(int index, DkStoreAbsBookInfo book) {
        return book.mTitle + " - " + book.mAuthors;
    }

    /** Leaves the top of the column free (for a header over it). */
    public void setTopOffset(int offset) {
        if (offset != mTopOffset) {
            mTopOffset = offset;
            mBooksView.setPadding(0, offset, 0, 0);
            onTopOffsetChanged(offset);
        }
    }

    protected void onTopOffsetChanged(int offset) {
    }

    public Scrollable getScrollable() {
        return mScrollView;
    }

    public void scrollToTop() {
        mScrollView.scrollTo(0, 0);
    }

    @Override
    public void onScrollStateChanged(Scrollable view, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
        mScrollCallback.onScrollStateChanged(view.getViewportBounds().top, oldState, newState);
    }

    @Override
    public void onScrolled(Scrollable view, boolean byUser) {
        int scrollY = view.getViewportBounds().top;
        int dy = scrollY - mScrollY;
        mScrollY = scrollY;
        mScrollCallback.onScrolled(view, scrollY, dy);
    }
}
