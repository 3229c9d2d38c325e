package com.evlerio.reader.domain.cloud.push;

/**
 * A task that runs each time the push messages change.
 */
public interface PushTask {
    void execute();
}
