/*
 * Posted through TaskRunner after a session reload has applied its changes.
 */
package com.evlerio.reader.domain.bookshelf;

public interface SessionReadyCallback {
    void onReady();
}
