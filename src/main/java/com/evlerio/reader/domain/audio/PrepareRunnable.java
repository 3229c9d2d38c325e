package com.evlerio.reader.domain.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;

class PrepareRunnable implements Runnable {
    final PrepareTask prepareTask;

    PrepareRunnable(PrepareTask prepareTask) {
        this.prepareTask = prepareTask;
    }

    /**
     * Resets the shared MediaPlayer and prepares it asynchronously from the local storage path.
     * Listeners are set before prepareAsync so onPrepared cannot be missed. Errors are logged
     * and passed to the player's error listener.
     */
    @Override
    public void run() {
        try {
            prepareTask.player.player.reset();
            prepareTask.player.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            prepareTask.player.player.setDataSource(prepareTask.player.resolveStoragePath(prepareTask.track.getKey()));
            prepareTask.player.player.setOnPreparedListener(new PreparedListener(this));
            prepareTask.player.player.setOnCompletionListener(prepareTask.player);
            prepareTask.player.player.setOnErrorListener(prepareTask.player);
            prepareTask.player.player.prepareAsync();
        } catch (Throwable t) {
            DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "play error", t);
            prepareTask.player.onError(prepareTask.player.player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }
}
