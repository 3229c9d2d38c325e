package com.evlerio.reader.ui.bookshelf;

/**
 * Runs when a book opened with callbacks was opened: the back callback hears of it, then the finish
 * runnable runs.
 */
class BookActionDoneCallback implements Runnable {
    final BookActionHandler handler;
    final BookActionCallback onBackCallback;
    final Runnable onFinish;

    BookActionDoneCallback(BookActionHandler handler, BookActionCallback onBackCallback, Runnable onFinish) {
        this.handler = handler;
        this.onBackCallback = onBackCallback;
        this.onFinish = onFinish;
    }

    @Override
    public void run() {
        if (onBackCallback != null) {
            onBackCallback.onBack();
        }
        if (onFinish != null) {
            onFinish.run();
        }
    }
}
