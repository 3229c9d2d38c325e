package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

public class SignInServiceConfig {
    public static final SessionConfig DEFAULT = new SessionConfigBuilder().setName("sign_in").build();
}
