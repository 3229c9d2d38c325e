package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.TrackLoadResult;

/**
 * Hears the result of Playlist.load.
 */
public interface PlaylistLoadCallback {
    void onPlaylistLoaded(TrackLoadResult result);

    void onLoadFailed(Playlist playlist);
}
