package com.evlerio.reader.domain.cloud;

/**
 * A book the account holds in the cloud, known by its uuid.
 */
public abstract class DkCloudBook {
    public abstract String getBookUuid();
}
