/*
 * Runs after each switch to PLAYING. With no service bound yet, it binds the notification service
 * and returns, and NotificationServiceConnection then starts playback on it. Otherwise it tells
 * the bound service that playback started.
 */
package com.evlerio.reader.domain.audio;

import android.content.Context;
import android.content.Intent;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ui.audio.AbkNotificationService;

class NotificationBindTask implements Runnable {
    final AudioPlayer player;

    NotificationBindTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.notifService == null) {
            Context context = DkApp.get().getApplicationContext();
            Intent intent = new Intent(context, AbkNotificationService.class);
            context.bindService(intent, player.serviceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        player.notifService.startPlayback();
    }
}
