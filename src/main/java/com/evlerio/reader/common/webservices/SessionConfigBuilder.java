package com.evlerio.reader.common.webservices;

public class SessionConfigBuilder {
    private String mName = "";

    public SessionConfigBuilder setName(String name) {
        mName = name;
        return this;
    }

    public SessionConfig build() {
        return new SessionConfig(mName, 15000, 30000);
    }
}
