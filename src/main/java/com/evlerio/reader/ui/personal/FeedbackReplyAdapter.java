/*
 * Backs a SectionedListAdapter with a FeedbackThreadPage's replies list: items are read straight
 * from that list, clearing empties it, and loading asks the page to fetch from offset 0. Each
 * reply row shows a face, a nickname, a timestamp and the message, and a click calls
 * FeedbackThreadPage.openReplyDialog with that reply's mPId. When the thread's userId is empty it
 * is filled from the first reply bound, and it then decides which rows are drawn as the current
 * user.
 */
package com.evlerio.reader.ui.personal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.common.webservices.evlerio.DkFeedbackReply;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.ui.general.DkSmallFaceView;
import com.evlerio.reader.ui.general.SectionedListAdapter;
import com.evlerio.resources.Drawables;
import com.evlerio.resources.Ids;
import com.evlerio.resources.Layouts;
import com.evlerio.resources.Strings;

import java.text.SimpleDateFormat;
import java.util.Date;

class FeedbackReplyAdapter extends SectionedListAdapter {
    final FeedbackThreadPage thread;

    FeedbackReplyAdapter(FeedbackThreadPage thread) {
        super();
        this.thread = thread;
    }

    @Override
    protected void clearItems() {
        this.thread.replies.clear();
    }

    @Override // com.evlerio.reader.ui.general.SectionedListAdapter
    protected void loadItems(int groupIndex) {
        // groupIndex is not used; every load requests replies from offset 0.
        FeedbackThreadPage.loadReplies(this.thread, 0);
    }

    @Override
    public int getItemCount() {
        return this.thread.replies.size();
    }

    @Override
    public Object getItem(int i) {
        return this.thread.replies.get(i);
    }

    @Override // com.evlerio.reader.ui.general.SectionedListAdapter
    public View getItemView(int groupIndex, View content, ViewGroup parent) {
        // Recycled rows are reused as they are; only a null view inflates the layout.
        if (content == null) {
            content = LayoutInflater.from(this.thread.getContext()).inflate(Layouts.personal__feedback_thread_reply_view, null);
        }
        DkFeedbackReply reply = (DkFeedbackReply) getItem(groupIndex);
        // The first reply's author is taken as the thread's own user
        if (TextUtils.isEmpty(this.thread.userId)) {
            this.thread.userId = reply.mUserId;
        }
        DkSmallFaceView face = (DkSmallFaceView) content.findViewById(Ids.personal__feedback_thread_reply_view__face);
        // Rows by the thread's user show the signed-in user's face and profile nickname; all other
        // rows show the shared small icon and the official label.
        if (reply.mUserId.equals(this.thread.userId)) {
            face.setUser(AccountManager.get().getCurrentUser());
        } else {
            face.setBackgroundDrawable(this.thread.getDrawable(Drawables.general__shared__dkuser_icon_small));
        }
        TextView nickName = (TextView) content.findViewById(Ids.personal__feedback_thread_reply_view__nickname);
        nickName.setText(reply.mUserId.equals(this.thread.userId) ? AccountManager.get().getAccount().getProfile().getNickName() : this.thread.getString(Strings.personal__feedback_thread_view__official));
        TextView time = (TextView) content.findViewById(Ids.personal__feedback_thread_reply_view__time);
        // mDateLine is taken as seconds and multiplied by 1000L to give Date its milliseconds, so
        // 90 becomes 90000; the long literal makes the product a long, so it cannot overflow int.
        time.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(reply.mDateLine * 1000L)));
        TextView replyText = (TextView) content.findViewById(Ids.personal__feedback_thread_reply_view__reply);
        replyText.setText(reply.mMessage);
        content.setOnClickListener(new ReplyClickListener(this, reply));
        return content;
    }

    @Override // com.evlerio.reader.ui.general.SectionedListAdapter
    public View getEmptyView(View emptyView, ViewGroup parent) {
        if (emptyView == null) {
            return LayoutInflater.from(this.thread.getContext()).inflate(Layouts.personal__feedback_thread_empty_view, null);
        }
        return emptyView;
    }

    @Override // com.evlerio.reader.ui.general.SectionedListAdapter
    public View getHeaderView(int groupIndex, View headerView, ViewGroup parent) {
        // With no replies no divider is returned, so nothing is drawn above the empty view.
        if (getItemCount() == 0) {
            return null;
        }
        View divider = new View(this.thread.getContext());
        divider.setBackgroundColor(Color.parseColor("#cccccc"));
        // A width of -1 matches the parent; the height is one pixel.
        divider.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        return divider;
    }
}
