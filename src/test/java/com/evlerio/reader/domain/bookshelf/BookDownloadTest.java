package com.evlerio.reader.domain.bookshelf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    @Before
    public void setUp() throws Exception {
        ShelfTestSupport.startServer();
    }

    @Test
    public void aBooksFilesDownloadWithProgressAndItsChaptersRead() throws Exception {
        BookFile book = (BookFile) BookshelfManager.get().addBook("1001", "The River Road", "Ann Lee");
        List<BookDownloadJob> started = new ArrayList<>();
        List<BookshelfBook> ready = new ArrayList<>();
        BookshelfManager.get().addItemReadyCallback(ready::add);
        BookshelfManager.get().downloadBook(book, started::add);
        ShelfTestSupport.await(() -> !started.isEmpty() && started.get(0).isDone() && !ready.isEmpty());
        assertEquals(10000, book.getDownloadProgress());
        assertEquals(BookState.NORMAL, book.getBookState());
        assertEquals(List.of(book), ready);
        assertTrue(book.getChapterText("text#Chapter 2").startsWith("The River Road, chapter 2, line 0\n"));
    }

    @Test
    public void aFileWhoseSha1TheServerDoesNotKnowFailsAndLeavesTheBookNormal() throws Exception {
        BookFile book = (BookFile) BookshelfManager.get().addBook("1002", "Winter Letters", "Bo Chen");
        BookFileInfo info = new BookFileInfo();
        info.sha1 = "0000";
        info.fileName = "1002.txt";
        Future<Object> result = new BookDownloadJob(book, List.of("text"), path -> info).start();
        ShelfTestSupport.await(result::isDone);
        try {
            result.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(BookState.NORMAL, book.getBookState());
            assertEquals(0, book.getDownloadProgress());
        }
    }

    @Test
    public void aBookTheServerDoesNotHaveStartsNoDownload() throws Exception {
        BookFile book = (BookFile) BookshelfManager.get().addBook("9999", "Unknown", "");
        List<BookDownloadJob> started = new ArrayList<>();
        boolean[] answered = {false};
        BookshelfManager.get().downloadBook(book, job -> {
            started.add(job);
            answered[0] = true;
        });
        ShelfTestSupport.await(() -> answered[0]);
        assertNull(started.get(0));
        assertEquals(BookState.CLOUD_ONLY, book.getBookState());
    }

    @Test
    public void aCancelledDownloadLeavesTheBookNormalAndNotReady() throws Exception {
        BookFile book = (BookFile) BookshelfManager.get().addBook("1003", "A Small Garden", "Cy Park");
        List<BookshelfBook> ready = new ArrayList<>();
        BookshelfManager.get().addItemReadyCallback(ready::add);
        CountDownLatch asked = new CountDownLatch(1);
        BookDownloadJob job = new BookDownloadJob(book, List.of("text"), path -> {
            asked.countDown();
            try {
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new BookFileInfo();
        });
        job.start();
        asked.await();
        assertEquals(BookState.DOWNLOADING, book.getBookState());
        job.cancel();
        ShelfTestSupport.await(() -> book.getBookState() == BookState.NORMAL);
        ShelfTestSupport.settle();
        assertTrue(ready.isEmpty());
        assertEquals(0, book.getDownloadProgress());
    }
}
