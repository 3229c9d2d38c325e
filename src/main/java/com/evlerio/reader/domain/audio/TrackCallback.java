/*
 * Gives the scheduler the track's path and passes its download percentage to the player's
 * listener, when one is attached.
 */
package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.ShelfEntry;

class TrackCallback implements TrackSource {
    final AudioPlayer player;
    final ShelfEntry track;

    TrackCallback(AudioPlayer player, ShelfEntry track) {
        this.player = player;
        this.track = track;
    }

    @Override
    public String getPath() {
        return track.path;
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (player.listener != null) {
            player.listener.onDownloadProgressChanged(progress);
        }
    }
}
