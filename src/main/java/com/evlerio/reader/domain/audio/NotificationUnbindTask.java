package com.evlerio.reader.domain.audio;

import com.evlerio.reader.DkApp;

/**
 * Posted by onStopPlay. It does nothing when not bound, so repeated stops unbind only once.
 */
class NotificationUnbindTask implements Runnable {
    final AudioPlayer player;

    NotificationUnbindTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.notifService != null) {
            player.notifService.releaseWakeLock();
            DkApp.get().getApplicationContext().unbindService(player.serviceConnection);
            player.notifService = null;
        }
    }
}
