package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.StandInServerTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ShelfSyncTest extends StandInServerTest {
    @Test
    public void anotherDevicesBooksComeDownWithTheirInfoAndItsDeletionsRemoveThem() throws Exception {
        ShelfTestSupport.login();
        BookshelfManager shelf = BookshelfManager.get();
        ShelfTestSupport.pushFromOtherDevice(mHost, "1002", "{\"title\":\"\",\"group\":\"\"}");
        shelf.sync(false, false);
        ShelfTestSupport.await(() -> shelf.findBook("1002") != null && "Bo Chen".equals(shelf.findBook("1002").getAuthor()));
        assertEquals("Winter Letters", shelf.findBook("1002").getTitle());
        assertEquals(BookState.CLOUD_ONLY, shelf.findBook("1002").getBookState());

        ShelfTestSupport.call(mHost, "/shelf/push", "requests", "[{\"type\":1,\"info\":\"t1\",\"items\":[{\"item_id\":\"1002\","
                + "\"data\":\"\",\"sync_action\":3}]}]");
        shelf.sync(false, false);
        ShelfTestSupport.await(() -> shelf.findBook("1002") == null);
    }

    @Test
    public void aMoveIntoAGroupReachesTheRecordsAndKeepsTheBookOnSync() throws Exception {
        ShelfTestSupport.login();
        BookshelfManager shelf = BookshelfManager.get();
        Book river = shelf.addBook("1001", "The River Road", "Ann Lee");
        BookGroupItem novels = shelf.createGroup("Novels");
        ShelfTestSupport.settle();
        shelf.moveBooks(new BookshelfBook[]{river}, novels);
        ShelfTestSupport.settle();
        shelf.sync(false, false);
        ShelfTestSupport.await(() -> BookshelfSyncManager.get().getItems().size() == 2
                && BookshelfSyncManager.get().getItems().stream().noneMatch(item -> item.dirty));
        ShelfTestSupport.settle();
        assertEquals("The River Road", shelf.findBook("1001").getTitle());
        assertEquals(novels.getId(), shelf.findBook("1001").getParentId());
        for (ShelfRecord record : BookshelfSyncManager.get().getItems()) {
            if (record.itemId.equals("1001")) {
                assertEquals(novels.getId(), new org.json.JSONObject(record.data).getString("group"));
            }
        }
    }

    @Test
    public void aPushOnAStaleSnapshotTakesTheConflictPath() throws Exception {
        ShelfTestSupport.login();
        BookshelfManager.get().addBook("1001", "The River Road", "Ann Lee");
        List<String> heard = new ArrayList<>();
        BookshelfManager.get().sync(false, false);
        ShelfTestSupport.settle();
        ShelfTestSupport.await(() -> BookshelfSyncManager.get().getItems().stream().noneMatch(item -> item.dirty));
        ShelfTestSupport.pushFromOtherDevice(mHost, "1003", "{\"title\":\"A Small Garden\"}");
        BookshelfSyncManager.get().queueReadingInfo(new ReadingInfo(1, "1001", "{\"title\":\"The River Road\"}"), new ReadingCallback() {
            @Override
            public void onSucceeded() {
                heard.add("ok");
            }

            @Override
            public void onFailed(String message) {
                heard.add("failed");
            }

            @Override
            public void onConflict() {
                heard.add("conflict");
            }
        });
        ShelfTestSupport.await(() -> !heard.isEmpty());
        assertEquals(List.of("conflict"), heard);
        assertNull(BookshelfManager.get().findBook("1003"));
        // The next full sync fetches first and so gets through.
        BookshelfManager.get().sync(false, false);
        ShelfTestSupport.await(() -> BookshelfManager.get().findBook("1003") != null
                && BookshelfSyncManager.get().getItems().stream().noneMatch(item -> item.dirty));
        assertNotNull(DkApp.get());
    }

    @Test
    public void aSignedInAccountsRecordsLoadAtStartAndKeepTheEditsMadeMeanwhile() throws Exception {
        ShelfTestSupport.login();
        BookshelfManager.get().addBook("1001", "The River Road", "Ann Lee");
        BookshelfManager.get().sync(false, false);
        ShelfTestSupport.settle();
        ShelfTestSupport.await(() -> BookshelfSyncManager.get().getItems().stream().noneMatch(item -> item.dirty));
        BookshelfSyncManager.install(DkApp.get());
        BookshelfSyncManager restarted = BookshelfSyncManager.get();
        restarted.updateItem(ItemTypes.BOOK, "1005", "{\"title\":\"The Glass House\"}");
        ShelfTestSupport.await(() -> restarted.getItems().size() == 2);
        assertEquals("1001", restarted.getItems().get(0).itemId);
        assertEquals(1, restarted.getItems().get(0).version);
        assertEquals("1005", restarted.getItems().get(1).itemId);
    }

    @Test
    public void booksPutOnTheShelfBeforeSigningInGoToTheAccountsRecordsOnce() throws Exception {
        BookshelfManager.get().addBook("1002", "Winter Letters", "Bo Chen");
        ShelfTestSupport.login();
        assertEquals(BookState.CLOUD_ONLY, BookshelfManager.get().findBook("1002").getBookState());
        ShelfTestSupport.await(() -> BookshelfSyncManager.get().getItems().size() == 1
                && !BookshelfSyncManager.get().getItems().get(0).dirty);
        assertEquals("1002", BookshelfSyncManager.get().getItems().get(0).itemId);
        assertEquals(1, BookshelfSyncManager.get().getItems().get(0).version);
    }
}
