/*
 * Receives the loaded tracks for one playlist and decides how to prepare its current chapter. A
 * count of -1 or 0 takes the network-aware path. Online, before deferredPlay is set, a cached
 * track plays at once and an uncached one waits until the listener runs DeferredPlayTask. Offline,
 * or once deferredPlay is set, the track is prepared directly and the next chapter is prefetched.
 * Any other count plays only from cache and otherwise reports a load failure.
 */
package com.evlerio.reader.domain.audio;

import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.bookshelf.ShelfEntry;
import com.evlerio.reader.domain.bookshelf.TrackSnapshot;

class PlaylistCallback implements PlaylistLoadCallback {
    final AudioPlayer player;
    private final Playlist _playlist;

    public PlaylistCallback(AudioPlayer player, Playlist playlist) {
        this.player = player;
        this._playlist = playlist;
    }

    @Override
    public void onPlaylistLoaded(TrackSnapshot result) {
        if (result == null || result.items == null || result.items.isEmpty()) {
            return;
        }
        // Items are keyed by chapter id and looked up by the playlist's current chapter.
        ShelfEntry track = result.items.get(_playlist.getCurrentChapter().chapterId);
        if (result.count == -1 || result.count == 0) {
            if (NetworkState.get().isConnected() && !player.deferredPlay) {
                if (track.isCached()) {
                    track.useCache();
                    player.prepareTrack(track);
                } else if (player.listener != null) {
                    player.setStatus(PlayerStatus.IDLE);
                    player.listener.onRunRequested(new DeferredPlayTask(this, track, result));
                }
            } else {
                player.prepareTrack(track);

                preloadNext(result);
            }
        } else {
            if (track.isCached()) {
                track.useCache();
                player.prepareTrack(track);
            } else {
                onLoadFailed(_playlist);
            }
        }
    }

    @Override
    public void onLoadFailed(Playlist playlist) {
        if (player.listener != null) {
            player.listener.onQueueLoadFailed(playlist);
        }
        player.setStatus(PlayerStatus.IDLE);
    }

    /**
     * Prefetches the chapter at the playlist's preload index only when that chapter exists in the
     * book and in the loaded items. The prefetch task has no completion or progress callback.
     */
    final void preloadNext(TrackSnapshot result) {
        if (_playlist.book != null
                && _playlist.book.getChapters().size() > _playlist.getPreloadIndex()
                && result.items.containsKey(_playlist.book.getChapters().get(_playlist.getPreloadIndex()).chapterId)) {
            player.taskScheduler.prefetch(new ProxyTaskBuilder()
                    .withTrack(result.items.get(_playlist.book.getChapters().get(_playlist.getPreloadIndex()).chapterId))
                    .withBaseUrl(_playlist.book.getBookInfo().url)
                    .build());
        }
    }
}
