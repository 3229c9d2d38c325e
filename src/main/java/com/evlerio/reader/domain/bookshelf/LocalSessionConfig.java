package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

/** Sessions that only touch the local shelf-record store. */
final class LocalSessionConfig {
    static final SessionConfig DEFAULT = new SessionConfigBuilder().setName("shelf_local").build();

    private LocalSessionConfig() {
    }
}
