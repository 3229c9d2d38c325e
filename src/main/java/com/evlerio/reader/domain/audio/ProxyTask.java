/*
 * Wraps one track for the task scheduler, together with its base url, a completion runnable, a
 * persistent flag and a download-progress callback. Once cancel is called the task stays
 * cancelled, and a lost network connection also counts as cancelled while it lasts.
 */
package com.evlerio.reader.domain.audio;

import android.text.TextUtils;

import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.bookshelf.ShelfEntry;

import java.io.File;

public class ProxyTask {
    final ShelfEntry track;
    final Runnable onComplete;
    final boolean persistent;
    final TrackSource callback;
    /** Where the track's file lies on the server: the book's base url, to which chapter.url is added. */
    String baseUrl = "";

    private boolean cancelled = false;

    ProxyTask(ShelfEntry track, Runnable onComplete, boolean persistent, TrackSource callback) {
        this.track = track;
        this.onComplete = onComplete;
        this.persistent = persistent;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "ProxyTask: " + track.path;
    }

    //返回资源唯一表示
    public String getKey() {
        return track.getKey();
    }

    //返回是否是本地
    public boolean hasCache() {
        return track.chapter != null && !TextUtils.isEmpty(track.chapter.url);
    }

    public File getFile() {
        return new File(track.path);
    }

    public boolean isDownloaded() {
        return track.isDownloaded();
    }

    public synchronized boolean isCancelled() {
        // Both methods lock the task, so a cancel from another thread is seen by the next
        // isCancelled.
        return cancelled || !NetworkState.get().isConnected();
    }

    public synchronized void cancel() {
        cancelled = true;
    }
}
