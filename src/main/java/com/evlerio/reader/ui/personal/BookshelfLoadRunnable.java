/*
 * Fills the panel's book list with each bookshelf book that passes isAvailable(true). It then
 * posts BookshelfLoadedRunnable through TaskRunner, so the follow-up runs only after the whole
 * list has been added.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

class BookshelfLoadRunnable implements Runnable {
    final PersonalBookshelfPanel host;

    BookshelfLoadRunnable(PersonalBookshelfPanel host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Books that fail the check are skipped, and host.books is appended to without being
        // cleared first.
        for (BookshelfBook item : BookshelfManager.get().getBooks()) {
            if (item.isAvailable(true)) {
                this.host.books.add(item);
            }
        }
        TaskRunner.post(new BookshelfLoadedRunnable(this));
    }
}
