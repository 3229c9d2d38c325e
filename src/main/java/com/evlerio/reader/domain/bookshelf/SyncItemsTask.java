/*
 * Unwraps the given cloud items to their cloud files and hands them, with the force flag and the
 * progress listener, to the session's cloud service in one syncFiles call.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

import java.util.ArrayList;
import java.util.List;

class SyncItemsTask implements Runnable {
    final CloudDriveBookManager manager;
    final boolean force;
    final IAsyncWorkProgressListener listener;
    final List items;

    SyncItemsTask(CloudDriveBookManager manager, List list, boolean force, IAsyncWorkProgressListener iAsyncWorkProgressListener) {
        this.manager = manager;
        this.items = list;
        this.force = force;
        this.listener = iAsyncWorkProgressListener;
    }

    @Override
    public void run() {
        List arrayList = new ArrayList(this.items.size());
        // items must hold only CloudItemWrapper elements; the unchecked cast fails on anything
        // else.
        for (CloudItemWrapper cloudItem : (List<CloudItemWrapper>) this.items) {
            arrayList.add(cloudItem.getCloudFile());
        }
        // manager.session is read here without a null check, so a live session is required when
        // this runs.
        this.manager.session.cloudService.syncFiles(arrayList, this.force, this.listener);
    }
}
