/*
 * Callbacks for status changes, playback and download progress, track index changes, queue load
 * failures, errors, and work that the listener is asked to run.
 */
package com.evlerio.reader.domain.audio;

public interface PlayerListener {
    void onStatusChanged(PlayerStatus status);

    void onProgressChanged(int percent);

    void onDownloadProgressChanged(int percent);

    void onTrackIndexChanged(int index);

    void onQueueLoadFailed(Playlist playlist);

    void onError(AbkPlayerError error);

    void onRunRequested(Runnable runnable);
}
