package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.DkUserReadBookManager;

import java.util.ArrayList;

/**
 * Takes the removed books out of the list and its month groups.
 */
class DeleteReadBooksTask implements Runnable {
    final ReadedBooksView view;
    final ArrayList<DkUserReadBookManager.ReadBook> books;

    DeleteReadBooksTask(ReadedBooksView view, ArrayList<DkUserReadBookManager.ReadBook> books) {
        this.view = view;
        this.books = books;
    }

    @Override
    public void run() {
        view.readBooks.removeAll(books);
        view.groupBooksByMonth();
        view.getAdapter().unselectAll();
    }
}
