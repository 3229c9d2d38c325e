package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.TrackSnapshot;

/**
 * Hears the result of Playlist.load.
 */
public interface PlaylistLoadCallback {
    void onPlaylistLoaded(TrackSnapshot result);

    void onLoadFailed(Playlist playlist);
}
