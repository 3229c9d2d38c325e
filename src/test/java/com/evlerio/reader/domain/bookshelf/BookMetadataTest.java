package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.DkApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookMetadataTest {
    @Before
    public void setUp() throws Exception {
        ShelfTestSupport.startServer();
    }

    @Test
    public void aStoreBookTakesItsTitleAuthorAndCoverFromTheBookInfoServiceAndKeepsThem() throws Exception {
        BookshelfManager.get().addBook("1003", "", "");
        ShelfTestSupport.await(() -> "Cy Park".equals(BookshelfManager.get().findBook("1003").getAuthor()));
        assertEquals("A Small Garden", BookshelfManager.get().findBook("1003").getTitle());
        assertEquals("/book/cover/1003", BookshelfManager.get().findBook("1003").getCoverUri());
        BookshelfManager.start(DkApp.get());
        assertEquals("Cy Park", BookshelfManager.get().findBook("1003").getAuthor());
    }

    @Test
    public void aSecondRefreshWithin20SecondsIsNotSent() throws Exception {
        BookshelfManager shelf = BookshelfManager.get();
        shelf.addBook("1003", "", "");
        ShelfTestSupport.await(() -> "Cy Park".equals(shelf.findBook("1003").getAuthor()));
        shelf.addBook("1004", "Night Trains", "");
        ShelfTestSupport.settle();
        assertEquals("", shelf.findBook("1004").getAuthor());
    }

    @Test
    public void idsPastTheFirstBatchesOf50AreFetchedToo() throws Exception {
        BookshelfManager shelf = BookshelfManager.get();
        Book book = shelf.addBook("1005", "", "");
        ShelfTestSupport.await(() -> "Ed Moss".equals(book.getAuthor()));
        book.mAuthor = "";
        String[] ids = new String[101];
        for (int i = 0; i < 100; i++) {
            ids[i] = "x" + i;
        }
        ids[100] = "1005";
        BookMetadataSession session = new BookMetadataSession(shelf);
        session.setBookIds(ids);
        session.open();
        ShelfTestSupport.await(() -> "Ed Moss".equals(shelf.findBook("1005").getAuthor()));
    }
}
