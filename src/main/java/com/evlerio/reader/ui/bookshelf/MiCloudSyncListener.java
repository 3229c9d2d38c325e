/*
 * Forwards cloud sync progress and bookshelf item changes to the live item views in
 * BookshelfItemView's shared weak-reference list. Each sync lifecycle callback (queued, started,
 * paused, failed, succeeded, canceled, finished) posts a MiCloudNotifyRunnable through TaskRunner,
 * so the view lookup happens later in that posted task. Progress ticks post nothing. The
 * item-changed and item-ready callbacks scan the views directly inside the callback.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener.CheckErrorResult;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItemChangedListener;
import com.evlerio.reader.domain.bookshelf.ItemReadyCallback;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class MiCloudSyncListener implements IAsyncWorkProgressListener<CloudSyncTask>, ItemReadyCallback, BookshelfItemChangedListener {
    MiCloudSyncListener() {
    }

    @Override
    public void onQueued(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onProgress(CloudSyncTask task) {
    }

    @Override
    public void onStarted(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onPaused(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onFailed(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onSucceeded(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public CheckErrorResult onCheckError(CloudSyncTask task, AsyncWorkError error) {
        // Every sync error is reported back as Ignored, with no other handling here.
        return CheckErrorResult.Ignored;
    }

    public void onCanceled(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onFinished(CloudSyncTask task) {
        postInfo(task);
    }

    @Override
    public void onItemChanged(BookshelfItem item, int flags) {
        // Only books whose change flags include bit 0x08 or 0x40 are rebound. For example, flags
        // 0x40 pass and 0x04 do not.
        if (((item instanceof BookshelfBook))
                && ((flags & 0x48) != 0)) {
            for (Iterator iterator = BookshelfItemView.itemViews.iterator(); iterator.hasNext();) {
                BookshelfItemView itemView = (BookshelfItemView) ((WeakReference) iterator.next()).get();
                // Identity match: the first view holding this exact item is rebound with its own
                // item, then the scan returns.
                if ((itemView == null) || (itemView.getItem() != item)) {
                    continue;
                }
                itemView.setItemData(itemView.getItem());
                return;
            }
        }
    }

    @Override
    public void onItemReady(BookshelfBook book) {
        for (Iterator iterator = BookshelfItemView.itemViews.iterator(); iterator.hasNext();) {
            WeakReference reference = (WeakReference) iterator.next();
            BookshelfItemView itemView = (BookshelfItemView) reference.get();
            // Read as getItem() == book || (isCategoryItem() && category contains book). The loop
            // does not stop, so every matching view is refreshed.
            if (itemView != null && (itemView.getItem() == book
                    || itemView.isCategoryItem() && itemView.getBookCategory().contains(book))) {
                itemView.refreshItem();
            }
        }
    }

    /**
     * Defers the view lookup to a TaskRunner-posted runnable instead of doing it inside the sync
     * callback.
     */
    private void postInfo(CloudSyncTask task) {
        TaskRunner.post(new MiCloudNotifyRunnable(this, task));
    }
}
