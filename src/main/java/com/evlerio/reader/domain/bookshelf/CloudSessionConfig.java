package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

/** Sessions that talk to the shelf-record service. */
final class CloudSessionConfig {
    static final SessionConfig DEFAULT = new SessionConfigBuilder().setName("shelf_cloud").build();

    private CloudSessionConfig() {
    }
}
