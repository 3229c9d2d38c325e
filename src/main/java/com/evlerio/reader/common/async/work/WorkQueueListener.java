package com.evlerio.reader.common.async.work;

/**
 * Hears that a work queue gained, lost or changed a task.
 */
public interface WorkQueueListener {
    void onChanged();
}
