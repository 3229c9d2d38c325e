package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.common.webservices.evlerio.DkFeedbackReply;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.ui.general.PageHeaderView;
import com.evlerio.reader.ui.general.ReaderPage;
import com.evlerio.reader.ui.general.SectionedListAdapter;
import com.evlerio.resources.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * A feedback thread: its replies, oldest first, loaded from the feedback service when the page
 * shows; a tap on a reply, or the header's Send button (a reply to the thread itself), opens the
 * reply dialog, and a posted reply loads the replies after the last one shown.
 */
public class FeedbackThreadPage extends ReaderPage {
    /** Hears that a reply was posted to the thread at the position given to the page. */
    public interface PostListener {
        void onPosted(int position);
    }

    final List<DkFeedbackReply> replies = new ArrayList<>();
    final String threadId;
    final int position;
    final PostListener listener;
    final ReplyListView listView;
    String userId = "";

    public FeedbackThreadPage(ViewContext context, String threadId, int position, PostListener listener) {
        super(context);
        this.threadId = threadId;
        this.position = position;
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        PageHeaderView header = new PageHeaderView(context);
        header.setLeftTitle(Strings.personal__feedback_thread_view__title);
        header.setOnBackListener(new ThreadBackListener(this));
        header.addRightButton(getString(Strings.general__shared__send)).setOnClickListener(new ReplyToThreadClickListener(this));
        content.addView(header);
        listView = new ReplyListView(context);
        listView.setAdapter(new FeedbackReplyAdapter(this));
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(content);
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            listView.getAdapter().refresh();
        }
    }

    /** Loads the replies after the position given (0: all) and adds them to the list. */
    static void loadReplies(FeedbackThreadPage page, int after) {
        page.listView.getAdapter().setLoading(true);
        new LoadRepliesSession(page, SignInServiceConfig.DEFAULT, after).open();
    }

    /** Opens the reply dialog for a reply to the post pid. */
    static void openReplyDialog(FeedbackThreadPage page, String pid) {
        new ReplyDialog(page, page.getContext(), pid).show();
    }

    /** The replies in a scrolling column: the adapter's header, then its items or its empty view. */
    static class ReplyListView extends LinearScrollView {
        private final LinearLayout mColumn;
        private SectionedListAdapter mAdapter;

        ReplyListView(Context context) {
            super(context);
            mColumn = new LinearLayout(context);
            mColumn.setOrientation(LinearLayout.VERTICAL);
            addView(mColumn, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setAdapter(SectionedListAdapter adapter) {
            mAdapter = adapter;
            adapter.registerObserver(new ReplyListObserver(this));
            rebuild();
        }

        SectionedListAdapter getAdapter() {
            return mAdapter;
        }

        int getContentHeight() {
            return mColumn.getHeight();
        }

        void rebuild() {
            mColumn.removeAllViews();
            View header = mAdapter.getHeaderView(0, null, mColumn);
            if (header != null) {
                mColumn.addView(header);
            }
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                mColumn.addView(mAdapter.getItemView(i, null, mColumn));
            }
            if (mAdapter.getItemCount() == 0 && !mAdapter.isLoading()) {
                mColumn.addView(mAdapter.getEmptyView(null, mColumn));
            }
        }
    }
}
