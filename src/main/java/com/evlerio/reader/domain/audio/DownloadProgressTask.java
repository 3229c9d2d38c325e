package com.evlerio.reader.domain.audio;

/**
 * Tells the track's source, on the main thread, how much of the track is downloaded.
 */
class DownloadProgressTask implements Runnable {
    final TrackSource callback;
    final int percent;

    DownloadProgressTask(TrackSource callback, int percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.onDownloadProgress(this.percent);
    }
}
