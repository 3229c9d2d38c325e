/*
 * Holds one SessionConfig, named after this class, that the sessions opened in these callbacks and
 * tasks share; the private constructor prevents instances.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.SessionConfigBuilder;

class CloudSessionConfig {
    static final SessionConfig sessionConfig = new SessionConfigBuilder().setName(CloudSessionConfig.class.getName()).build();

    private CloudSessionConfig() {
    }
}
