/*
 * Runs an optional action, then hides the controller's loading indicator and, if asked, refreshes
 * its shelf view.
 */
package com.evlerio.reader.ui.bookshelf;

class PostLoadTask implements Runnable {
    final BookshelfController owner;
    final Runnable action;
    final boolean refreshAfter;

    PostLoadTask(BookshelfController controller, Runnable runnable, boolean refresh) {
        this.owner = controller;
        this.action = runnable;
        this.refreshAfter = refresh;
    }

    @Override
    public void run() {
        if (this.action != null) {
            this.action.run();
        }
        // The indicator and the view are null-checked because either may be unset when the task
        // runs.
        if (this.owner.loadingIndicator != null) {
            this.owner.loadingIndicator.hide();
        }
        if (this.refreshAfter && this.owner.shelfView != null) {
            this.owner.shelfView.refresh();
        }
    }
}
