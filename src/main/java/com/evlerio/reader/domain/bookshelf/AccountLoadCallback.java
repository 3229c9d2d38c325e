package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;

import java.util.concurrent.Semaphore;

/**
 * Completes one blocking lookup of an account id from a shelf snapshot.
 */
class AccountLoadCallback implements ShelfSnapshotCallback {
    final String val$accountName;
    final ResultCallback val$callback;
    final BlockingBookFetcher val$fetcher;
    final Semaphore val$waiter;

    AccountLoadCallback(BlockingBookFetcher blockingBookFetcher, ResultCallback callback, String accountName, Semaphore semaphore) {
        this.val$fetcher = blockingBookFetcher;
        this.val$callback = callback;
        this.val$accountName = accountName;
        this.val$waiter = semaphore;
    }

    @Override
    public void onSnapshot(ShelfSnapshot2 shelfSnapshot2) {
        // Reports the accountId of the entry keyed by the account name, then releases the
        // semaphore so the waiting thread can continue.
        this.val$callback.run(shelfSnapshot2.items.get(this.val$accountName).accountId);
        this.val$waiter.release();
    }
}
