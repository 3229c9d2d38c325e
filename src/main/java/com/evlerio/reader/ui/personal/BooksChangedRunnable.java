package com.evlerio.reader.ui.personal;

/**
 * Binds the view's books to its column again when run.
 */
class BooksChangedRunnable implements Runnable {
    final PurchasedBooksView view;

    BooksChangedRunnable(PurchasedBooksView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.view.onBooksChanged();
    }
}
