/*
 * List view for the message centre: a HatListView with its header and footer hidden, backed by
 * MessageItemAdapter over the messages list. At construction it sets row dividers, padding and a
 * white background. It turns pull-down refresh off while editing, asks for confirmation before
 * deleting, and loads messages in pages through PushManager with LoadMessagesCallback.
 */
package com.evlerio.reader.ui.personal;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.cloud.push.PushMessageItem;
import com.evlerio.reader.ui.ThemeFeature;
import com.evlerio.reader.ui.bookshelf.BookItemAdapter;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.reader.ui.general.DividerDrawable;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.resources.Colors;
import com.evlerio.resources.Strings;

import java.util.ArrayList;

public class MessageCenterContentView extends HatListView {
    final BookItemAdapter itemListener = new MessageItemAdapter(this);
    final ArrayList<PushMessageItem> messages = new ArrayList<>();

    public MessageCenterContentView(Context context, BookSelectionListener listener) {
        super(context, listener);
        // 8 is View.GONE, so the header and footer take no space.
        this.headerView.setVisibility(8);
        this.footerView.setVisibility(8);
        setAdapter(this.itemListener);
        DividerDrawable divider = new DividerDrawable(getResources().getColor(Colors.general__shared__e9e9e9));
        // The divider is inset 3dp on the left only.
        this.listView.setRowDivider(new InsetDrawable(divider, ViewUtils.dip2px(getContext(), 3.0f), 0, 0, 0));
        setBackgroundColor(getContext().getResources().getColor(Colors.general__shared__ffffff));
        ThemeFeature theme = ManagedContext.from(getContext()).queryFeature(ThemeFeature.class);
        // HD layouts get 15dp side padding and others get 10dp. The bottom padding comes from the
        // theme, or is 0 when no ThemeFeature is found.
        if (ReaderEnv.get().forHd()) {
            int padding = ViewUtils.dip2px(getContext(), 15.0f);
            this.listView.setContentPadding(padding, 0, padding, theme == null ? 0 : theme.getTheme().getPagePaddingBottom());
            return;
        }
        int padding2 = ViewUtils.dip2px(getContext(), 10.0f);
        this.listView.setContentPadding(padding2, 0, padding2, theme == null ? 0 : theme.getTheme().getPagePaddingBottom());
    }

    @Override
    public void onEnterEditMode() {
        // Refresh stays off from entering edit mode until onExitEditMode turns it back on.
        this.listView.setPullDownRefreshEnabled(false);
    }

    @Override
    public void onExitEditMode() {
        this.listView.setPullDownRefreshEnabled(true);
    }

    public void confirmDelete(Runnable procedure) {
        PromptDialog dialog = new PromptDialog(getContext());
        dialog.setPrompt(Strings.personal__message_center_view__delete_multiple);
        dialog.setCancelLabel(Strings.general__shared__cancel);
        dialog.setOkLabel(Strings.general__shared__ok);
        // Back cancels the prompt but a touch outside it does not; procedure is handed to
        // ConfirmDeleteCallback together with this view.
        dialog.setCancelOnBack(true);
        dialog.setCancelOnTouchOutside(false);
        dialog.open(new ConfirmDeleteCallback(this, procedure));
    }

    final void loadMessages(int count, boolean first) {
        // The first load starts at 0. Later loads start after the social messages loaded (the push
        // messages all come with the first page), so with 20 of them the next page begins at 20.
        int start = 0;
        for (PushMessageItem message : this.messages) {
            start += message.socialMessage != null ? 1 : 0;
        }
        PushManager.get().loadMessages(first ? 0 : start, count, new LoadMessagesCallback(this, first));
    }
}
