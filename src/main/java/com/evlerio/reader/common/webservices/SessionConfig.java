package com.evlerio.reader.common.webservices;

/**
 * How a web session connects: its name and its timeouts. Built with SessionConfigBuilder.
 */
public class SessionConfig {
    final String mName;
    final int mConnectTimeout;
    final int mReadTimeout;

    SessionConfig(String name, int connectTimeout, int readTimeout) {
        mName = name;
        mConnectTimeout = connectTimeout;
        mReadTimeout = readTimeout;
    }
}
