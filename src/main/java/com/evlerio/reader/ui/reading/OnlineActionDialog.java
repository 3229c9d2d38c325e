package com.evlerio.reader.ui.reading;

import android.content.Context;

import com.evlerio.reader.R;
import com.evlerio.reader.ui.general.PromptDialog;

/**
 * Says that the book's online content is being fetched now that the network is there.
 */
class OnlineActionDialog extends PromptDialog {
    OnlineActionDialog(Context context) {
        super(context);
        setPrompt(R.string.reading__online_action_dialog__prompt);
        setOkLabel(R.string.reading__online_action_dialog__ok);
    }
}
