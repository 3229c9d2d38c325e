package com.evlerio.reader;

import com.evlerio.core.app.DialogBox;
import com.evlerio.core.app.DialogListener;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.domain.cloud.push.DkCloudPushMessage;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.ui.personal.MessageCenterPage;

/**
 * The user opens a pushed message from its prompt: it is read, and the message centre shows it.
 */
class PushMessageOpener implements DialogListener {
    final ManagedContext context;
    final DkCloudPushMessage message;

    PushMessageOpener(ManagedContext context, DkCloudPushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onOk(DialogBox dialog) {
        PushManager.get().openMessage(message);
        context.queryFeature(ReaderFeature.class).pushPageSmoothly(new MessageCenterPage(context), null);
    }

    @Override
    public void onCancel(DialogBox dialog) {
    }
}
