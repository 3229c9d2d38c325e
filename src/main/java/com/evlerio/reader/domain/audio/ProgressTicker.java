/*
 * Reports the playback percentage to the listener once a second. It reports 100 when complete, 0
 * when idle or with no player, and otherwise position over duration.
 */
package com.evlerio.reader.domain.audio;

class ProgressTicker implements Runnable {
    final AudioPlayer player;

    ProgressTicker(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.listener != null) {
            switch (player.status) {
                case COMPLETE:
                    player.listener.onProgressChanged(100);
                    break;
                case IDLE:
                    player.listener.onProgressChanged(0);
                    break;
                default:
                    if (player.player == null) {
                        player.listener.onProgressChanged(0);
                        break;
                    }
                    try {
                        // With 45000 of 180000 ms played, p is 0.25 and 25 is reported. The cast
                        // truncates, so 99.9 percent shows as 99.
                        float p = (float) player.player.getCurrentPosition() / player.getDuration();
                        player.listener.onProgressChanged((int) (p * 100));
                    } catch (Throwable t) {
                        // ignore
                    }
                    break;
            }
        }
        // Reschedules itself whether or not a listener is attached, until clearListener removes
        // it.
        player.handler.postDelayed(this, 1000L);
    }
}
