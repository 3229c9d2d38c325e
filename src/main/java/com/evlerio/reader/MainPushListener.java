package com.evlerio.reader;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.push.DkCloudPushMessage;
import com.evlerio.reader.domain.cloud.push.MessageWakeupListener;
import com.evlerio.reader.domain.cloud.push.PushEventListener;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.ui.general.PromptDialog;
import com.evlerio.reader.ui.surfing.SurfingHost;

/**
 * Hears the pushes while the main window is up: a message shows in a prompt that opens the message
 * centre, a wake-up brings its part up to date, and a string message is shown as it came.
 */
class MainPushListener implements PushEventListener {
    final ManagedContext context;

    MainPushListener(ManagedContext context) {
        this.context = context;
    }

    @Override
    public void onMessageAcked(long messageId, String from, String wakeupData) {
    }

    @Override
    public void onMessageReceived(DkCloudPushMessage message) {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(message.getInfo().mTitle);
        dialog.setPrompt(message.getInfo().mContent);
        dialog.setOkLabel(R.string.personal__message_center_view__view);
        dialog.setCancelLabel(R.string.general__shared__cancel);
        dialog.open(new PushMessageOpener(context, message));
    }

    @Override
    public void onSubTypeMessage(MessageWakeupListener.MessageSubType subType, Object extra, boolean enabled) {
        if (subType == MessageWakeupListener.MessageSubType.MESSAGE_CENTER) {
            DkMessagesManager.get().refresh();
            PushManager.get().refreshMessages();
        } else if (subType == MessageWakeupListener.MessageSubType.BOOKSHELF) {
            BookshelfManager.get().sync(true, true);
        } else if (context.queryFeature(SurfingHost.class) != null) {
            context.queryFeature(SurfingHost.class).refreshPage();
        }
    }

    @Override
    public void onStringMessage(String type, String content, boolean stringify) {
        if (content != null && !content.isEmpty()) {
            context.queryFeature(ReaderFeature.class).prompt(content);
        }
    }
}
