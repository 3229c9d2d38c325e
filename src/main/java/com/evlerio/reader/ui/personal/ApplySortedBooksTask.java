/*
 * Applies the result of a SortBooksTask to its PurchasedBookGroupAdapter. It copies the lists and
 * the sorted group tree, refreshes an attached detail page, then posts the task's callback.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.cloud.BookGroup;

class ApplySortedBooksTask implements Runnable {
    final BookGroup group;
    final SortBooksTask task;

    ApplySortedBooksTask(SortBooksTask task, BookGroup group) {
        this.task = task;
        this.group = group;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Compared by reference: when the adapter already holds this same list object, nothing is
        // applied and the callback is not posted.
        if (this.task.shelf.books != this.task.books) {
            this.task.shelf.books = this.task.books;
            this.task.shelf.pendingBooks = this.task.allBooks;
            this.task.shelf.group = this.group;
            if (this.task.shelf.detailPage != null && this.task.shelf.detailPage.isAttached()) {
                this.task.shelf.detailPage.setBooks(this.task.shelf.books);
            }
            TaskRunner.post(this.task.callback);
        }
    }
}
