package com.evlerio.reader.common.webservices;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a session's try on a worker thread, then finishes the session on the main thread with what
 * the try threw, if anything.
 */
class SessionTryTask implements Runnable {
    final WebSession session;

    SessionTryTask(WebSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            this.session.onSessionTry();
        } catch (Exception e) {
            error = e;
        }
        new Handler(Looper.getMainLooper()).post(new SessionFinishTask(this.session, error));
    }
}
