package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.StandInServerTest;

import org.junit.Test;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BookshelfManagerTest extends StandInServerTest {
    @Test
    public void booksAreAddedFoundGroupedSearchedDeletedAndStayAfterARestart() throws Exception {
        BookshelfManager shelf = BookshelfManager.get();
        Book river = shelf.addBook("1001", "The River Road", "Ann Lee");
        Book notes = shelf.addLocalBook(new File(DkApp.get().getFilesDir(), "notes.txt"));
        BookGroupItem novels = shelf.createGroup("Novels");
        shelf.moveBooks(new BookshelfBook[]{river}, novels);
        assertSame(river, shelf.findBook("1001"));
        assertEquals(List.of(river), novels.getBooks());
        assertEquals(List.of(notes, novels), shelf.getDefaultGroup().getBooks());
        assertEquals(List.of(river), shelf.searchBooks("ann"));
        shelf.touchBook(river);
        assertEquals(List.of(river), shelf.queryRecentBooks(10, null));
        shelf.deleteBook(notes);

        BookshelfManager.start(DkApp.get());
        BookshelfManager restarted = BookshelfManager.get();
        Book again = restarted.findBook("1001");
        assertEquals("The River Road", again.getTitle());
        assertEquals(novels.getId(), again.getParentId());
        assertEquals(1, restarted.getBookCount());
        assertEquals("Novels", restarted.getGroups().get(0).getName());
        assertNull(restarted.findBook(notes.getId()));
    }

    @Test
    public void deletingAGroupPutsItsBooksBackOnTheTopLevel() {
        BookshelfManager shelf = BookshelfManager.get();
        Book river = shelf.addBook("1001", "The River Road", "Ann Lee");
        BookGroupItem novels = shelf.createGroup("Novels");
        shelf.moveBooks(new BookshelfBook[]{river}, novels);
        shelf.deleteBook(novels);
        assertEquals(List.of(river), shelf.getDefaultGroup().getBooks());
        assertEquals(Collections.emptyList(), shelf.getGroups());
    }

    @Test
    public void editsMadeOfflineAreUploadedOnceWhenTheServerIsBack() throws Exception {
        ShelfTestSupport.login();
        BookshelfManager shelf = BookshelfManager.get();
        com.evlerio.reader.common.webservices.evlerio.ServiceUrls.get().setServerHost("http://127.0.0.1:9");
        shelf.addBook("1001", "The River Road", "Ann Lee");
        ShelfTestSupport.settle();
        boolean[] failed = {false};
        BookshelfSyncManager.get().queueSync(false, new SyncCallback() {
            @Override
            public void onSucceeded() {
            }

            @Override
            public void onFailed(String message) {
                failed[0] = true;
            }
        });
        ShelfTestSupport.await(() -> failed[0]);
        com.evlerio.reader.common.webservices.evlerio.ServiceUrls.get().setServerHost(mHost);
        shelf.sync(false, false);
        ShelfTestSupport.await(() -> BookshelfSyncManager.get().getItems().stream().noneMatch(item -> item.dirty));
        ShelfRecord record = BookshelfSyncManager.get().getItems().get(0);
        assertEquals("1001", record.itemId);
        assertEquals(1, record.version);
        assertTrue(record.data.contains("The River Road"));
    }
}
