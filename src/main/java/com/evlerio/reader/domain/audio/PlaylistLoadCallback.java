package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.ShelfSnapshot2;

/**
 * Hears the result of Playlist.load.
 */
public interface PlaylistLoadCallback {
    void onPlaylistLoaded(ShelfSnapshot2 result);

    void onLoadFailed(Playlist playlist);
}
