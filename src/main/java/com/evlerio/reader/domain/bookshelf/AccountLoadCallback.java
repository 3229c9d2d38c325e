package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;

import java.util.concurrent.Semaphore;

/**
 * Completes one blocking resolve of a chapter from the loaded tracks.
 */
class AccountLoadCallback implements ShelfSnapshotCallback {
    final String chapterId;
    final ResultCallback callback;
    final BlockingBookFetcher fetcher;
    final Semaphore waiter;

    AccountLoadCallback(BlockingBookFetcher blockingBookFetcher, ResultCallback callback, String chapterId, Semaphore semaphore) {
        this.fetcher = blockingBookFetcher;
        this.callback = callback;
        this.chapterId = chapterId;
        this.waiter = semaphore;
    }

    @Override
    public void onSnapshot(TrackSnapshot tracks) {
        // Reports the chapter of the entry keyed by the asked id (null when none has it), then
        // releases the semaphore so the waiting thread can continue.
        try {
            ShelfEntry entry = tracks.items.get(this.chapterId);
            this.callback.run(entry == null ? null : entry.chapter);
        } finally {
            this.waiter.release();
        }
    }
}
