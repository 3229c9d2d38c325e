package com.evlerio.reader.common.status;

public interface StatusListener {
    void onStatusChanged(StatusEvent event);
}
