package com.evlerio.reader.domain.micloud;

/**
 * The sync run that an event comes from: the folder synced and whether it was a soft request.
 */
public class CloudSyncSource {
    public final String dir;
    public final boolean soft;

    public CloudSyncSource(String dir, boolean soft) {
        this.dir = dir;
        this.soft = soft;
    }
}
