package com.evlerio.reader.domain.bookshelf;

class LoadAllTask implements Runnable {
    final BookshelfSession session;
    final BookshelfManager2 manager;

    LoadAllTask(BookshelfSession bookshelfSession, BookshelfManager2 bookshelfManager2) {
        this.session = bookshelfSession;
        this.manager = bookshelfManager2;
    }

    @Override
    public void run() {
        // Performs the session's initial full load through ensureLoaded and refreshes the sync
        // state.
        this.session.applyChanges(null, null);
    }
}
