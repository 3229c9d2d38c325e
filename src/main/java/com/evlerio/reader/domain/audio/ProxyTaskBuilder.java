package com.evlerio.reader.domain.audio;

import com.evlerio.reader.domain.bookshelf.ShelfEntry;

/**
 * Builds a ProxyTask for the TaskScheduler.
 */
public class ProxyTaskBuilder {
    private ShelfEntry track;
    private Runnable onComplete = null;
    private String baseUrl = "";
    private TrackSource callback = null;

    public ProxyTaskBuilder withTrack(ShelfEntry track) {
        this.track = track;
        return this;
    }

    public ProxyTaskBuilder withOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public ProxyTaskBuilder withBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public ProxyTaskBuilder withCallback(TrackSource callback) {
        this.callback = callback;
        return this;
    }

    public ProxyTask build() {
        ProxyTask task = new ProxyTask(track, onComplete, true, callback);
        task.baseUrl = baseUrl;
        return task;
    }
}
