/*
 * Runs when the track's ProxyTask completes and hands preparation to TaskRunner as a
 * PrepareRunnable. It keeps the queue captured in prepareTrack so PreparedListener can tell
 * whether that queue is still current.
 */
package com.evlerio.reader.domain.audio;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.bookshelf.ShelfEntry;

class PrepareTask implements Runnable {
    final AudioPlayer player;
    final Playlist queue;
    final ShelfEntry track;

    PrepareTask(AudioPlayer player, ShelfEntry track, Playlist queue) {
        this.player = player;
        this.track = track;
        this.queue = queue;
    }

    @Override
    public void run() {
        TaskRunner.post(new PrepareRunnable(this));
    }
}
