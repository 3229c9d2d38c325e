package com.evlerio.reader.common.webservices;

/**
 * Finishes a session on the main thread: it failed when its try threw.
 */
class SessionFinishTask implements Runnable {
    final WebSession session;
    final Exception failure;

    SessionFinishTask(WebSession session, Exception failure) {
        this.session = session;
        this.failure = failure;
    }

    @Override
    public void run() {
        this.session.finish(this.failure);
    }
}
