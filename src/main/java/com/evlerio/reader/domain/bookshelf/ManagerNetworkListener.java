package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.network.NetworkState;

/**
 * Hands the manager each new network state, for the held uploads.
 */
class ManagerNetworkListener implements NetworkState.OnNetworkStateChangedListener {
    final BookshelfManager2 manager;

    ManagerNetworkListener(BookshelfManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
        BookshelfManager2.onNetworkState(manager, state);
    }
}
