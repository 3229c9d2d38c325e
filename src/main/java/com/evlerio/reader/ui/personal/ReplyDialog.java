/*
 * Full-screen dialog for writing a reply in a feedback thread. The header's back closes it, and
 * the send button calls send. send checks the text, shows a progress dialog that cannot be
 * cancelled, hides the soft keyboard and opens a PostReplySession, which closes the progress and,
 * on success, the dialog. threadId is passed to the post request alongside the thread page's own
 * id.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.ui.general.FullScreenDialog;
import com.evlerio.reader.ui.general.PageHeaderView;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.reader.ui.general.RoundedDrawable;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Ids;
import com.evlerio.resources.Layouts;
import com.evlerio.resources.Strings;

class ReplyDialog extends FullScreenDialog {
    final EditText content;
    final ProgressDialog progress;
    final FeedbackThreadPage thread;
    final String threadId;

    public ReplyDialog(FeedbackThreadPage thread, Context context, String threadId) {
        super(context);
        this.thread = thread;
        this.threadId = threadId;
        setContentView(Layouts.personal__feedback_reply_view);
        PageHeaderView header = (PageHeaderView) findViewById(Ids.personal__feedback_reply_view__header);
        header.setLeftTitle(Strings.personal__feedback_thread_view__title);
        View container = findViewById(Ids.personal__feedback_reply_view__container);
        // HD screens get rounded backgrounds with 6dp corners; other screens get flat fills in the
        // same colours.
        if (ReaderEnv.get().forHd()) {
            header.setBackgroundDrawable(new RoundedDrawable(new ColorDrawable(Color.parseColor("#ffffff")), ViewUtils.dip2px(getContext(), 6.0f), 3));
            container.setBackgroundDrawable(new RoundedDrawable(new ColorDrawable(Color.parseColor("#efeff1")), ViewUtils.dip2px(getContext(), 6.0f), 12));
        } else {
            header.setBackgroundColor(Color.parseColor("#ffffff"));
            container.setBackgroundColor(Color.parseColor("#efeff1"));
        }
        header.setOnBackListener(new DismissOnBackListener(this, thread));
        TextView post = header.addRightButton(getContext().getString(Strings.general__shared__send));
        post.setTextColor(Color.parseColor("#f35d02"));
        post.setOnClickListener(new SendClickListener(this, thread));
        this.content = (EditText) findViewById(Ids.personal__feedback_reply_view__content);
        this.progress = new ProgressDialog(getContext());
        // Neither back nor an outside touch can close the progress, so it stays up until
        // PostReplySession dismisses it.
        this.progress.setCancelOnBack(false);
        this.progress.setCancelOnTouchOutside(false);
        setResizeForSoftInput(true);
    }

    final void send() {
        // Empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(this.content.getText())) {
            DkToast.makeText(getContext(), Strings.personal__feedback_thread_view__empty_feed, 0).show();
            return;
        }
        // A second tap while the progress is showing does not reset it, but it still opens another
        // session.
        if (!this.progress.isShowing()) {
            this.progress.setMessage(getContext().getString(Strings.personal__create_feedback_view__post_thread));
            this.progress.show();
        }
        ViewUtils.hideSoftInput(getContext());
        submit();
    }

    private void submit() {
        new PostReplySession(this, SignInServiceConfig.DEFAULT).open();
    }
}
