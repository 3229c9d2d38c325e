package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookInfoWebService;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches the list of a book's files from its server, then starts the shelf's download job for
 * them; the callback gets the job, or null when the list can't be had.
 */
class BookFilesFetchSession extends WebSession {
    final BookshelfManager bookshelf;
    final BookFile book;
    final ResultCallback<BookDownloadJob> callback;
    private Map<String, BookFileInfo> mFiles;

    BookFilesFetchSession(BookshelfManager bookshelf, BookFile book, ResultCallback<BookDownloadJob> callback) {
        super(SessionConfigs.DEFAULT);
        this.bookshelf = bookshelf;
        this.book = book;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        mFiles = new BookInfoWebService(this, this.bookshelf.accountManager.getAccount()).fetchBookFiles(this.book.getBookId()).value;
    }

    @Override
    protected void onSessionSucceeded() {
        BookDownloadJob job = new BookDownloadJob(this.book, new ArrayList<>(mFiles.keySet()), new FileInfoMapProvider(mFiles));
        this.bookshelf.mJobs.put(this.book.getBookId(), job);
        job.start();
        this.callback.run(job);
    }

    @Override
    protected void onSessionFailed() {
        this.callback.run(null);
    }
}
