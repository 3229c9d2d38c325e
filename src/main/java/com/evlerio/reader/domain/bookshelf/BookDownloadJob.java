package com.evlerio.reader.domain.bookshelf;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The download of a book's files, path by path (FileDownloadTask), on the shelf's download thread;
 * it can be cancelled while it runs.
 */
public class BookDownloadJob {
    private static final ExecutorService sDownloads = Executors.newSingleThreadExecutor();
    final BookFile bookFile;
    final List<String> paths;
    final FileInfoProvider infoProvider;
    final BookshelfBook shelf;
    private final FutureTask<Object> mTask;

    BookDownloadJob(BookFile bookFile, List<String> paths, FileInfoProvider infoProvider) {
        this.bookFile = bookFile;
        this.paths = paths;
        this.infoProvider = infoProvider;
        this.shelf = bookFile;
        mTask = new FutureTask<>(new FileDownloadTask(this));
    }

    Future<Object> start() {
        sDownloads.execute(mTask);
        return mTask;
    }

    public boolean cancel() {
        return mTask.cancel(true);
    }

    public boolean isCancelled() {
        return mTask.isCancelled();
    }

    public boolean isDone() {
        return mTask.isDone();
    }

    public BookFile getBook() {
        return bookFile;
    }
}
