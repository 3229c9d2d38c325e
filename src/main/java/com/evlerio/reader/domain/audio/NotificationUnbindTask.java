package com.evlerio.reader.domain.audio;

import com.evlerio.reader.DkApp;

/**
 * Posted by onStopPlay. It also unbinds a connection that has not arrived yet; when not bound, the
 * system refuses the unbind and that is ignored, so repeated stops unbind only once.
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
            player.notifService = null;
        }
        try {
            DkApp.get().getApplicationContext().unbindService(player.serviceConnection);
        } catch (IllegalArgumentException e) {
            // not bound
        }
    }
}
