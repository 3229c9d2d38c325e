package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the fetched records into the shelf (a record with a local edit keeps the edit, which is
 * pushed over it), saves them, then pushes the local edits. A push that meets a conflict fetches
 * and pushes once more.
 */
class SyncFetchCallback implements FetchCallback {
    final BookshelfSyncManager manager;
    final ShelfSnapshot snapshot;
    final SyncCallback callback;
    boolean mRetried = false;

    SyncFetchCallback(BookshelfSyncManager manager, ShelfSnapshot snapshot, SyncCallback callback) {
        this.manager = manager;
        this.snapshot = snapshot;
        this.callback = callback;
    }

    @Override
    public void onFetched(ShelfSnapshot fetched, ArrayList<ShelfRecord> items) {
        ArrayList<ShelfRecord> saved = new ArrayList<>();
        for (ShelfRecord remote : items) {
            ShelfRecord local = manager.shelfData.find(remote.type, remote.itemId);
            if (local == null) {
                local = remote.copy();
                local.dirty = false;
                manager.shelfData.add(local);
            } else if (!local.dirty) {
                local.data = remote.data;
                local.deleteFlag = remote.deleteFlag;
                local.updateTime = remote.updateTime;
            }
            local.version = Math.max(local.version, remote.version);
            saved.add(local.copy());
        }
        // The fetched versions stand for this device from now on.
        for (int type : ItemTypes.ALL) {
            snapshot.setVersion(type, fetched.getVersion(type));
            snapshot.setInfo(type, fetched.getInfo(type));
        }
        if (!saved.isEmpty()) {
            new SaveItemsSession(manager, LocalSessionConfig.DEFAULT, manager.account, false, saved).open();
        }
        List<ShelfRecord> dirty = new ArrayList<>();
        for (ShelfRecord item : manager.shelfData.items) {
            if (item.dirty) {
                dirty.add(item.copy());
            }
        }
        manager.pushItems(snapshot, dirty, new SyncPushCallback(this));
    }

    @Override
    public void onFailed(String message) {
        callback.onFailed(message);
    }
}
