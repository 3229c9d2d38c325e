package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.webservices.WebSession;

/**
 * Opens a session.
 */
class SessionOpenTask implements Runnable {
    final WebSession session;

    SessionOpenTask(WebSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        this.session.open();
    }
}
