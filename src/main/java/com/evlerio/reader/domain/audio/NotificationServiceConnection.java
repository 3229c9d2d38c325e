/*
 * Stores the bound notification service in the player and starts its playback when the connection
 * arrives. On disconnection it releases the service's wake lock and clears the reference, so the
 * next PLAYING status binds again.
 */
package com.evlerio.reader.domain.audio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evlerio.reader.ui.audio.NotificationBinder;

class NotificationServiceConnection implements ServiceConnection {
    final AudioPlayer player;

    NotificationServiceConnection(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast straight to NotificationBinder.
        player.notifService = (NotificationBinder) service;
        if (null != player.notifService) {
            player.notifService.startPlayback();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (player.notifService != null) {
            player.notifService.releaseWakeLock();
        }
        player.notifService = null;
    }
}
