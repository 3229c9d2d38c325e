package com.evlerio.reader.domain.bookshelf;

/** Takes the sync state of a starting drive sync into the session's cache. */
class SyncStartedTask implements Runnable {
    final BookshelfSession session;

    SyncStartedTask(BookshelfSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.applyChanges(null, null);
    }
}
