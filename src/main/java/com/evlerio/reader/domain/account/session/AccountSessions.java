package com.evlerio.reader.domain.account.session;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

public class AccountSessions {
    public static final SessionConfig CONFIG = new SessionConfigBuilder().setName("account").build();
}
