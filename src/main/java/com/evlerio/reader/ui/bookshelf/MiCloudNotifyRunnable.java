/*
 * Passes a cloud sync task's state to the item view showing the book whose path equals the task's
 * local path.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class MiCloudNotifyRunnable implements Runnable {
    final MiCloudSyncListener listener;
    final CloudSyncTask task;

    MiCloudNotifyRunnable(MiCloudSyncListener listener, CloudSyncTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        // MiCloudSyncListener posts this through TaskRunner. The scan stops at the first matching
        // view, so only one view is updated even if several show the same book.
        for (Iterator iterator = BookshelfItemView.itemViews.iterator(); iterator.hasNext();) {
            WeakReference reference = (WeakReference) iterator.next();
            BookshelfItemView itemView = (BookshelfItemView) reference.get();
            if ((itemView != null)
                    && (itemView.getItem() instanceof BookshelfBook)
                    && (((BookshelfBook) itemView.getItem()).getBookPath()
                    .equals(task.getLocalPath()))) {
                itemView.onCloudTaskChanged(task);
                break;
            }
        }
    }
}
