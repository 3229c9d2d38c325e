package com.evlerio.reader.ui.bookshelf;

/**
 * The sign-in state was fetched again: the pull-down header shows it.
 */
class SignInStateRunnable implements Runnable {
    final BookshelfPullDownView view;

    SignInStateRunnable(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateSignInView();
    }
}
