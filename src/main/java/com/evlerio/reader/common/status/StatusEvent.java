package com.evlerio.reader.common.status;

/**
 * A change of state of something the app tracks, named by its key.
 */
public class StatusEvent {
    public final String key;
    public final int status;

    public StatusEvent(String key, int status) {
        this.key = key;
        this.status = status;
    }
}
