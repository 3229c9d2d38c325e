package com.evlerio.reader.domain.store;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.BookSummary;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ServiceServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {
    private final List<Object> mHeard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
    }

    @After
    public void tearDown() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
    }

    private List<Object> await(int count) throws InterruptedException {
        for (int i = 0; i < 2000 && mHeard.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(count, mHeard.size());
        return mHeard;
    }

    private BookDetailCallback detailCallback() {
        return new BookDetailCallback() {
            public void onFetchBookDetailOk(DkStoreItem item) { mHeard.add(item); }
            public void onFetchBookDetailError(String message) { mHeard.add(message); }
        };
    }

    private BookListCallback listCallback() {
        return new BookListCallback() {
            public void onFetchBookListOk(DkStoreAbsBook[] books, boolean hasMore) {
                StringBuilder titles = new StringBuilder();
                for (DkStoreAbsBook book : books) {
                    titles.append(book.getTitle()).append(';');
                }
                mHeard.add(titles + (hasMore ? " more" : " end"));
            }
            public void onFetchBookListError(String message) { mHeard.add(message); }
        };
    }

    @Test
    public void bookAndSerialDetails() throws Exception {
        StoreManager store = StoreManager.getInstance();
        store.fetchBookDetail("b-garden-04", false, detailCallback());
        DkStoreBookDetail detail = (DkStoreBookDetail) await(1).get(0);
        assertEquals("Winter Garden", detail.getBook().getTitle());
        assertEquals(200, detail.getBook().getPrice());
        assertArrayEquals(new String[] {"a-lin", "a-ma"}, detail.getAuthorIds());
        assertTrue(detail.getWebUrl().endsWith("/store/book/b-garden-04"));

        // Three chapters from the third, last first; a China Mobile book (digits) the same way.
        store.fetchFictionDetail("b-river-02", false, false, 3, 2, 1, detailCallback());
        await(2);
        store.fetchDetail("30001", false, detailCallback());
        await(3);
        DkStoreFictionDetail serial = (DkStoreFictionDetail) mHeard.get(1);
        assertEquals(12, serial.getChapterCount());
        assertArrayEquals(new String[] {"Chapter 10", "Chapter 9", "Chapter 8"}, serial.getChapterTitles());
        DkStoreFictionDetail cmSerial = (DkStoreFictionDetail) mHeard.get(2);
        assertEquals("Mountain Letters", cmSerial.getBook().getTitle());
        assertEquals(8, cmSerial.getChapterTitles().length);
    }

    @Test
    public void categoryPagesAuthorsAndTheirBooks() throws Exception {
        StoreManager store = StoreManager.getInstance();
        store.fetchBookList("fiction", 0, 3, listCallback());
        await(1);
        store.fetchBookList("fiction", 3, 3, listCallback());
        await(2);
        assertEquals("The Quiet Sea;River Towns;Winter Garden; more", mHeard.get(0));
        assertEquals("Salt Coast;Mountain Letters;A Small Garden; end", mHeard.get(1));

        store.fetchAuthorIds("b-garden-04", new AuthorIdsCallback() {
            public void onAuthorIdsLoaded(String bookId, String[] authorIds) { mHeard.add(Arrays.asList(authorIds)); }
            public void onError(String headline) { mHeard.add(headline); }
        });
        store.fetchRelatedBooks("a-lin", 2, 0, new BooksCallback() {
            public void onBooksLoaded(BookSummary[] books, int filter, boolean hasMore) {
                mHeard.add(books.length + " of " + filter + (hasMore ? " more" : " end"));
            }
            public void onError(String headLine) { mHeard.add(headLine); }
        });
        await(4);
        assertTrue(mHeard.contains(Arrays.asList("a-lin", "a-ma")));
        assertTrue(mHeard.contains("2 of 3 more"));
    }

    @Test
    public void aMissingBookAndANetworkFailureGiveTheirMessages() throws Exception {
        StoreManager store = StoreManager.getInstance();
        store.fetchBookDetail("no-such-book", false, detailCallback());
        store.fetchAuthorIds("no-such-book", new AuthorIdsCallback() {
            public void onAuthorIdsLoaded(String bookId, String[] authorIds) { mHeard.add(Arrays.asList(authorIds)); }
            public void onError(String headline) { mHeard.add(headline); }
        });
        await(2);
        assertTrue(mHeard.contains(DkApp.get().getString(R.string.bookcity_store__shared__fail_to_find_book)));
        // An author-less answer falls back to the book's own id.
        assertTrue(mHeard.contains(Arrays.asList("no-such-book")));

        ServiceUrls.get().setServerHost("http://127.0.0.1:1");
        store.fetchDetail("b-river-02", false, detailCallback());
        await(3);
        store.fetchBookList("fiction", 0, 3, listCallback());
        await(4);
        String networkError = DkApp.get().getString(R.string.general__shared__network_error);
        assertEquals(networkError, mHeard.get(2));
        assertEquals(networkError, mHeard.get(3));
    }

    @Test
    public void aNewListRequestReplacesThePendingOne() throws Exception {
        StoreManager store = StoreManager.getInstance();
        store.fetchBookList("science", 0, 5, listCallback());
        store.fetchBookList("fiction", 0, 1, listCallback());
        await(1);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, mHeard.size());
        assertEquals("The Quiet Sea; more", mHeard.get(0));
        assertFalse(mHeard.contains("Counting Stars; end"));
    }
}
