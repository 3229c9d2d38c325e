package com.evlerio.reader.ui.bookshelf;

/**
 * The shelf's first load is over (with the bundled books imported, on the first run).
 */
class LoadedListener implements BookArchiveImporter.Listener {
    final BookshelfController shelf;

    LoadedListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onDismissed() {
        if (shelf.loadingIndicator != null) {
            shelf.loadingIndicator.hide();
        }
        shelf.onLoaded();
    }
}
