package com.evlerio.reader.ui.personal;

/**
 * Ends the list's edit mode when run.
 */
class EndEditRunnable implements Runnable {
    final HatListView view;

    EndEditRunnable(HatListView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.view.endEdit();
    }
}
