package com.evlerio.reader.domain.cloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DkUserReadBookManagerTest {
    /** Records loads as "TITLES more" and removals. */
    static class Recorder implements ReadBooksListener, ReadBookRemoveListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onReadBooksLoaded(DkUserReadBookManager.ReadBook[] books, boolean hasMore, boolean fromCache) {
            List<String> titles = new ArrayList<>();
            for (DkUserReadBookManager.ReadBook book : books) {
                titles.add(book.getTitle());
            }
            heard.add(titles + " " + hasMore);
        }

        @Override
        public void onReadBooksLoadFailed(String message) {
            heard.add("failed " + message);
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onRemoved() {
            heard.add("removed");
        }

        @Override
        public void onRemoveFailed(String message) {
            heard.add("not removed " + message);
        }

        String await() throws InterruptedException {
            CloudTests.await(() -> !heard.isEmpty());
            return heard.remove(0);
        }
    }

    @Before
    public void setUp() throws Exception {
        CloudTests.login(CloudTests.signIn());
    }

    @After
    public void tearDown() {
        CloudTests.signOut();
    }

    private static void read(String id, String title) throws InterruptedException {
        DkCloudStorageTest.Recorder synced = new DkCloudStorageTest.Recorder();
        DkCloudStorage.get().syncReadingInfo(new DkCloudReadingInfo(id, title, true, -1, "device", "1", "1",
                new DkCloudReadingProgress("pos", "device", 1), null), false, DkCloudStorage.ConflictStrategy.MERGE, "", synced);
        synced.await(1);
    }

    @Test
    public void booksWhoseProgressSyncedAreListedLastReadFirstAndCanBeRemoved() throws Exception {
        read("r1", "First");
        read("r2", "Second");
        Recorder recorder = new Recorder();
        DkUserReadBookManager.get().fetchReadBooks(true, recorder, 0, 1);
        assertEquals("[Second] true", recorder.await());
        DkUserReadBookManager.get().removeReadBook("r2", recorder);
        assertEquals("removed", recorder.await());
        DkUserReadBookManager.get().removeReadBook("r2", recorder);
        assertEquals("not removed The book was not read", recorder.await());
        DkUserReadBookManager.get().fetchReadBooks(true, recorder, 0, 30);
        assertEquals("[First] false", recorder.await());
    }
}
