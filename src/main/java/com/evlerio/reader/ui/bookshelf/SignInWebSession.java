/*
 * Base class for the sign-in web sessions. Each one uses the default sign-in service config and
 * stays in the controller's runningSessions from open until close.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;

abstract class SignInWebSession extends WebSession {
    final SignInStatusController controller;

    SignInWebSession(SignInStatusController signInStatusController) {
        super(SignInServiceConfig.DEFAULT);
        this.controller = signInStatusController;
    }

    @Override
    protected void onSessionOpen() {
        // Added when the session opens, so the controller can see every session still in progress.
        this.controller.runningSessions.add(this);
    }

    @Override
    protected void onSessionClosed() {
        // Removing it on close keeps runningSessions limited to sessions that have opened and not
        // yet closed.
        this.controller.runningSessions.remove(this);
    }
}
