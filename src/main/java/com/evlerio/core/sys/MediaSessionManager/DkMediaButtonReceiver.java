/*
 * Collects media-button broadcasts and fans them out to every registered MediaButtonListener.
 * onReceive does no work itself; it posts a MediaButtonDispatcher through TaskRunner, and that
 * task walks the shared static list.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlerio.core.sys.TaskRunner;

import java.util.concurrent.CopyOnWriteArrayList;

public class DkMediaButtonReceiver extends BroadcastReceiver {
    /**
     * Static and shared by all instances, so the receiver instance the system creates reaches
     * listeners registered elsewhere. Copy-on-write lets dispatch iterate while others register.
     */
    static CopyOnWriteArrayList<MediaButtonListener> receivers = new CopyOnWriteArrayList<MediaButtonListener>();

    public DkMediaButtonReceiver() {
    }

    public static final void register(MediaButtonListener receiver) {
        assert (receiver != null);

        // addIfAbsent keeps a listener registered twice from being called twice.
        receivers.addIfAbsent(receiver);
    }

    public static final void unregister(MediaButtonListener receiver) {
        assert (receiver != null);

        receivers.remove(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            TaskRunner.post(new MediaButtonDispatcher(this, context, intent));
        }
    }
}
