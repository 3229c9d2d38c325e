package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.status.StatusEvent;
import com.evlerio.reader.common.status.StatusListener;

/**
 * Forwards every download status event unchanged to CloudDriveBookManager.onDownloadStatusChanged.
 */
class ForwardingDownloadListener implements StatusListener {
    final CloudDriveBookManager manager;

    ForwardingDownloadListener(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStatusChanged(StatusEvent event) {
        this.manager.onDownloadStatusChanged(event);
    }
}
