/*
 * Runs the session's first load on the worker thread. applyChanges with no adds and no removes
 * only refreshes the sync state and fills the cache.
 */
package com.evlerio.reader.domain.bookshelf;

class LoadAllTask implements Runnable {
    final BookshelfSession session;
    final CloudDriveBookManager manager;

    LoadAllTask(BookshelfSession bookshelfSession, CloudDriveBookManager manager) {
        this.session = bookshelfSession;
        this.manager = manager;
    }

    @Override
    public void run() {
        this.session.applyChanges(null, null);
    }
}
