/*
 * Prepares a track that PlaylistCallback held back, once the listener runs this task through
 * onRunRequested, and then prefetches the next chapter. It sets deferredPlay first, so later
 * playlist loads prepare uncached tracks without asking again.
 */
package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.ShelfEntry;
import com.evlerio.reader.domain.bookshelf.TrackSnapshot;

class DeferredPlayTask implements Runnable {
    final PlaylistCallback playlistCallback;
    final ShelfEntry track;
    final TrackSnapshot loadedResult;

    DeferredPlayTask(PlaylistCallback playlistCallback, ShelfEntry track, TrackSnapshot loadedResult) {
        this.playlistCallback = playlistCallback;
        this.track = track;
        this.loadedResult = loadedResult;
    }

    @Override
    public void run() {
        playlistCallback.player.deferredPlay = true;
        playlistCallback.player.setStatus(PlayerStatus.PREPARING);

        playlistCallback.player.prepareTrack(track);

        playlistCallback.preloadNext(loadedResult);
    }
}
