package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

public class StoreConfig {
    public static final SessionConfig DEFAULT = new SessionConfigBuilder().setName("store").build();
}
