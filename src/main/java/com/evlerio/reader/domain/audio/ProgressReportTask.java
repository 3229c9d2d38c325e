/*
 * Records progress into the book only while the player is PLAYING. HeartbeatTask runs it.
 */
package com.evlerio.reader.domain.audio;

class ProgressReportTask implements Runnable {
    final HeartbeatTask heartbeat;

    ProgressReportTask(HeartbeatTask heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public void run() {
        if (heartbeat.player.status == PlayerStatus.PLAYING) {
            heartbeat.player.reportProgress();
        }
    }
}
