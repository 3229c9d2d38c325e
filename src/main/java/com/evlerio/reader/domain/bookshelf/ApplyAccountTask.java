/*
 * Pushes the current network state into the manager once, then registers the manager's network
 * listener so that later changes reach it too.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.network.NetworkState;

class ApplyAccountTask implements Runnable {
    final CloudDriveBookManager manager;

    ApplyAccountTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        CloudDriveBookManager.onNetworkState(this.manager, NetworkState.get());
        NetworkState.get().addListener(this.manager.networkListener);
    }
}
