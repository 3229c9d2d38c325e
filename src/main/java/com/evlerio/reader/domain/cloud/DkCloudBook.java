package com.evlerio.reader.domain.cloud;

/**
 * A book the account holds in the cloud (minimal: what statistics reads).
 */
public abstract class DkCloudBook {
    public abstract String getBookUuid();
}
