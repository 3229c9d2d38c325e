package com.evlerio.reader.domain.bookshelf;

/** Takes the sync state of a finished drive sync into the session's cache. */
class SyncFinishedTask implements Runnable {
    final BookshelfSession session;

    SyncFinishedTask(BookshelfSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.applyChanges(null, null);
    }
}
