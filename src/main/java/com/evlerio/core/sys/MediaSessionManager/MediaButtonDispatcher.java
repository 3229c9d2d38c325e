/*
 * Runnable that carries one media-button broadcast from DkMediaButtonReceiver to the listeners, so
 * the receiver's onReceive returns at once.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.content.Context;
import android.content.Intent;

class MediaButtonDispatcher implements Runnable {
    final DkMediaButtonReceiver receiver;
    final Context context;
    final Intent intent;

    MediaButtonDispatcher(DkMediaButtonReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Reads the static list when the task runs, so a listener unregistered before then is
        // skipped.
        for (MediaButtonListener receiver : DkMediaButtonReceiver.receivers) {
            receiver.onMediaButton(context, intent);
        }
    }
}
