package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the titles, authors and covers of those of the books that are store books on the shelf,
 * when the metadata session may refresh and an account holds the shelf.
 */
class MetadataRefreshTask implements Runnable {
    final BookshelfManager bookshelf;
    final String[] bookIds;

    MetadataRefreshTask(BookshelfManager bookshelf, String[] bookIds) {
        this.bookshelf = bookshelf;
        this.bookIds = bookIds;
    }

    @Override
    public void run() {
        if (this.bookshelf.mMetadataSession.canRefresh() && !this.bookshelf.account.isEmpty()) {
            List<String> store = new ArrayList<>();
            for (String id : this.bookIds) {
                if (!id.startsWith(BookshelfManager.LOCAL_PREFIX) && this.bookshelf.findItem(id) instanceof BookshelfBook) {
                    store.add(id);
                }
            }
            if (!store.isEmpty()) {
                this.bookshelf.mMetadataSession.setBookIds(store.toArray(new String[0]));
                this.bookshelf.mMetadataSession.open();
            }
        }
    }
}
