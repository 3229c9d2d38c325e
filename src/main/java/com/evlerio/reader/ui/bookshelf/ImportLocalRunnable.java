/*
 * Set by ImportLocalClickListener as the menu's on-closed action; pushes an ImportLocalPage built
 * with the menu's context.
 */
package com.evlerio.reader.ui.bookshelf;

class ImportLocalRunnable implements Runnable {
    final ImportLocalClickListener parent;

    ImportLocalRunnable(ImportLocalClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.menu.readerFeature.pushPageSmoothly(new ImportLocalPage(parent.menu.getContext()), null);
    }
}
