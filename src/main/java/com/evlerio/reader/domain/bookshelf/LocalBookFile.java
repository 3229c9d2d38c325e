package com.evlerio.reader.domain.bookshelf;

/**
 * A book whose content the device fetches piece by piece itself (comic pictures through the comic
 * SDK): its downloads report no byte progress.
 */
public class LocalBookFile extends BookFile {
    public LocalBookFile(String bookName, BookInfo bookInfo) {
        super(BookshelfManager.get(), bookInfo.bookId, BookshelfManager.DEFAULT_GROUP_ID);
        mTitle = bookName;
    }

    public String getBookName() {
        return mTitle;
    }

    public BookInfo getBookInfo() {
        return new BookInfo(mId);
    }
}
