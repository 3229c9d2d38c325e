/*
 * Looks up the sync task for the book's path and hands a new progress state to
 * ProgressApplyRunnable only when it differs from the state this runnable was created with.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.CloudDriveBookManager;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

class ProgressSyncRunnable implements Runnable {
    final BookshelfItemView itemView;
    final BookshelfBook book;
    final boolean running;
    final int progress;

    ProgressSyncRunnable(BookshelfItemView itemView, BookshelfBook book, boolean running, int progress) {
        this.itemView = itemView;
        this.book = book;
        this.running = running;
        this.progress = progress;
    }

    @Override
    public void run() {
        CloudSyncTask task = CloudDriveBookManager.get()
                .findTask(book.getBookPath());
        // With no task for the path, the state counts as not running at level 0.
        boolean isRunning = false;
        int level = 0;
        if (null != task) {
            isRunning = task.isRunning();
            // Drawable levels run from 0 to 10000.
            level = Math.round((float) task.getTransferredSize()
                    / task.getTotalSize() * 10000.0F);
        }
        // For example, a runnable created with running=true and progress 5000 sees a running task
        // at 1.5 of 3 units, computes level 5000, and applies nothing.
        boolean changed = (running != isRunning) || (progress != level);
        if (changed) {
            TaskRunner.run(new ProgressApplyRunnable(this, isRunning, level));
        }
    }
}
