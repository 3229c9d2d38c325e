package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.network.NetworkState;

class ApplyAccountTask implements Runnable {
    final BookshelfManager2 manager;

    ApplyAccountTask(BookshelfManager2 bookshelfManager2) {
        this.manager = bookshelfManager2;
    }

    @Override
    public void run() {
        // Applies the current network state once before subscribing, so the manager acts on it
        // without waiting for the first change.
        BookshelfManager2.onNetworkState(this.manager, NetworkState.get());
        NetworkState.get().addListener(this.manager.networkListener);
    }
}
