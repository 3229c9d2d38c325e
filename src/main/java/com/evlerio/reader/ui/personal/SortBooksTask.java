/*
 * Sorts with a Chinese-locale Collator, so names follow that locale's collation order. The tree is
 * built from books alone; allBooks and callback reach ApplySortedBooksTask unchanged through this
 * task's fields.
 */
package com.evlerio.reader.ui.personal;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.cloud.BookGroup;

/**
 * Builds and sorts the group tree off the UI thread, then hands the result on through
 * TaskRunner.post.
 */
class SortBooksTask implements Runnable {
    final List allBooks;
    final List books;
    final Runnable callback;
    final PurchasedBookGroupAdapter shelf;

    SortBooksTask(PurchasedBookGroupAdapter shelf, List books, List allBooks, Runnable callback) {
        this.shelf = shelf;
        this.books = books;
        this.allBooks = allBooks;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Collator collator = Collator.getInstance(Locale.CHINESE);
        BookGroup group = BookGroup.fromBooks(this.books);
        // Groups are ordered first, then the books inside them.
        group.sortGroups(collator);
        group.sortBooks(collator);
        TaskRunner.post(new ApplySortedBooksTask(this, group));
    }
}
