/*
 * Callback for raw media-button intents fanned out by DkMediaButtonReceiver.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.content.Context;
import android.content.Intent;

public interface MediaButtonListener {
    void onMediaButton(Context context, Intent intent);
}
