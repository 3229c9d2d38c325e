/*
 * Passes each upload queue change from the session's upload manager on to every listener in the
 * manager's syncListeners.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.async.work.WorkQueueListener;

class SessionForwarder implements WorkQueueListener {
    final BookshelfSession session;

    SessionForwarder(BookshelfSession bookshelfSession) {
        this.session = bookshelfSession;
    }

    @Override
    public void onChanged() {
        for (WorkQueueListener listener : this.session.manager.syncListeners) {
            listener.onChanged();
        }
    }
}
