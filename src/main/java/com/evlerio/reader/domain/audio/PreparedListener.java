/*
 * Finishes a preparation that PrepareRunnable started. If the player's queue is still the one
 * captured in prepareTrack, it applies the speed, resumes from saved progress and starts playback,
 * ending in PLAYING or IDLE. A preparation that another queue has overtaken is ignored.
 */
package com.evlerio.reader.domain.audio;

import android.media.MediaPlayer;

import com.evlerio.reader.domain.bookshelf.BookProgress;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PrepareRunnable prepareRunnable;

    PreparedListener(PrepareRunnable prepareRunnable) {
        this.prepareRunnable = prepareRunnable;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (Playlist.isSameQueue(prepareRunnable.prepareTask.player.list, prepareRunnable.prepareTask.queue)) {
            prepareRunnable.prepareTask.player.applySpeed();
            if (prepareRunnable.prepareTask.player.list.book != null &&
                    prepareRunnable.prepareTask.player.list.book.getProgress() != null) {
                BookProgress progress = prepareRunnable.prepareTask.player.list.book.getProgress();
                if (progress != null && prepareRunnable.prepareTask.player.list.index == progress.index) {
                    try {
                        // Saved progress is in seconds, so 90 seeks to 90000 ms, and only when
                        // that point lies before the track's end. The progress is then cleared so
                        // it is not applied again.
                        if (progress.seconds * 1000 < prepareRunnable.prepareTask.player.getDuration()) {
                            prepareRunnable.prepareTask.player.player.seekTo(progress.seconds * 1000);
                            prepareRunnable.prepareTask.player.list.book.clearProgress();
                        }
                    } catch (Throwable t) {
                        //ignore
                    }
                }
            }

            // PREPARED is announced before starting, so listeners see it even if start fails.
            prepareRunnable.prepareTask.player.setStatus(PlayerStatus.PREPARED);

            if (prepareRunnable.prepareTask.player.startPlayer()) {
                prepareRunnable.prepareTask.player.setStatus(PlayerStatus.PLAYING);
            } else {
                prepareRunnable.prepareTask.player.setStatus(PlayerStatus.IDLE);
            }
        }
    }
}
