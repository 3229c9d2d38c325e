package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.network.NetworkState;

/**
 * Hands the manager each new network state, for the held uploads.
 */
class ManagerNetworkListener implements NetworkState.OnNetworkStateChangedListener {
    final CloudDriveBookManager manager;

    ManagerNetworkListener(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
        CloudDriveBookManager.onNetworkState(manager, state);
    }
}
