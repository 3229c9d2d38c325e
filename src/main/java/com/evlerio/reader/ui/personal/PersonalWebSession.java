/*
 * Base for web sessions owned by the account summary controller. Each session adds itself to the
 * owner's sessions collection on open and removes itself on close.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;

abstract class PersonalWebSession
extends WebSession {
    final AccountSummaryController owner;

    PersonalWebSession(AccountSummaryController owner) {
        super(SignInServiceConfig.DEFAULT);
        this.owner = owner;
    }

    @Override
    protected void onSessionClosed() {
        this.owner.sessions.remove(this);
    }

    @Override
    protected void onSessionOpen() {
        this.owner.sessions.add(this);
    }
}
