/*
 * Every 30 seconds on the player's handler, records progress through ProgressReportTask. Any
 * exception there is swallowed, so the next run is always scheduled.
 */
package com.evlerio.reader.domain.audio;

class HeartbeatTask implements Runnable {
    final AudioPlayer player;

    HeartbeatTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            new ProgressReportTask(this).run();
        } catch (Throwable t) {
            // ignore
        }
        player.handler.postDelayed(this, 30000L);
    }
}
