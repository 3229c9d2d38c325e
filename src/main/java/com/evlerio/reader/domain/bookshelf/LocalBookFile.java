package com.evlerio.reader.domain.bookshelf;

/**
 * A book whose content the device fetches piece by piece itself (comic pictures through the comic
 * SDK): its downloads report no byte progress.
 */
public class LocalBookFile extends BookFile {
    LocalBookFile(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    public String getBookName() {
        return mTitle;
    }
}
