/*
 * Tells the task owner's listener, if one is set, that it was dismissed, then defers
 * ItemActionDoneRunnable until the owner's content view has been laid out.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.ui.ViewUtils;

class ItemActionRunnable implements Runnable {
    final BookArchiveExtractTask task;

    ItemActionRunnable(BookArchiveExtractTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.owner.listener != null) {
            task.owner.listener.onDismissed();
        }
        ViewUtils.runAfterLayout(task.owner.contentView, new ItemActionDoneRunnable(this));
    }
}
