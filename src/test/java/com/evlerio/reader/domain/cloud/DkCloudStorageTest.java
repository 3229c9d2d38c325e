package com.evlerio.reader.domain.cloud;

import android.content.Context;

import com.evlerio.reader.DkApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DkCloudStorageTest {
    /** Records each result as "KIND ids-of-its-annotations progress". */
    static class Recorder implements ReadingInfoSyncListener, AnnotationSyncListener {
        final List<String> heard = new ArrayList<>();

        private void add(String kind, DkCloudReadingInfo info) {
            Set<String> ids = new TreeSet<>();
            for (DkCloudAnnotation each : DkCloudStorage.orEmpty(info.getAnnotations())) {
                ids.add(each.getId());
            }
            heard.add(kind + " " + ids + " " + (info.getReadingProgress() == null ? "-" : info.getReadingProgress().getStartPos()));
        }

        @Override
        public void onSyncSucceeded(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
            add("synced", mergedInfo);
        }

        @Override
        public void onSyncFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
            add("failed", info);
        }

        @Override
        public void onSyncConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
            add("conflict", mergedInfo);
        }

        @Override
        public void onSyncConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
            add("conflict-failed", info);
        }

        @Override
        public void onAnnotationsSynced(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo localInfo, String tag) {
            add("synced", cloudInfo);
        }

        @Override
        public void onAnnotationsFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
            add("failed", info);
        }

        @Override
        public void onAnnotationsConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
            add("conflict", mergedInfo);
        }

        @Override
        public void onAnnotationsConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
            add("conflict-failed", info);
        }

        List<String> await(int count) throws InterruptedException {
            CloudTests.await(() -> heard.size() >= count);
            return heard;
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

    private static DkCloudReadingInfo info(String position, long time, DkCloudAnnotation... annotations) {
        return new DkCloudReadingInfo("book1", "Book", true, -1, "device", "1", "1",
                new DkCloudReadingProgress(position, "device", time), annotations);
    }

    private static DkCloudAnnotation note(String id, long time) {
        return new DkCloudAnnotation(id, "p" + id, "q" + id, "note " + id, time);
    }

    /** Another device: one that never synced this book. */
    private static void forgetSyncedVersions() {
        DkApp.get().getSharedPreferences("cloud_reading", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void progressAndAnnotationsSyncAndAConflictIsMergedByTheStrategy() throws Exception {
        Recorder first = new Recorder();
        DkCloudStorage.get().syncReadingInfo(info("pos-10", 1000, note("a1", 1)), false,
                DkCloudStorage.ConflictStrategy.MERGE, "tag", first);
        assertEquals(List.of("synced [a1] pos-10", "synced [a1] pos-10"), first.await(2));

        forgetSyncedVersions();
        Recorder second = new Recorder();
        DkCloudStorage.get().syncReadingInfo(info("pos-5", 500, note("a2", 2)), false,
                DkCloudStorage.ConflictStrategy.MERGE, "tag", second);
        assertEquals(List.of("synced [a2] pos-10", "conflict [a1, a2] pos-10"), second.await(2));
        DkCloudReadingInfo kept = DkCloudStorage.get().getReadingInfo("book1");
        assertEquals("pos-10", kept.getReadingProgress().getStartPos());
        assertEquals(2, kept.getAnnotations().length);
    }

    @Test
    public void uploadedAnnotationsWinAConflictAndBecomeTheNotes() throws Exception {
        Recorder first = new Recorder();
        DkCloudStorage.get().syncReadingProgress(info("pos-1", 1000, note("a1", 5)), 0, null, "key", first,
                DkCloudStorage.ConflictStrategy.MERGE);
        assertEquals(List.of("synced [a1] pos-1"), first.await(1));

        forgetSyncedVersions();
        Recorder upload = new Recorder();
        DkCloudStorage.get().uploadAnnotations(info("pos-1", 1000), new DkCloudAnnotation[]{note("a3", 1)}, "key", upload);
        assertEquals(List.of("conflict [a3] pos-1"), upload.await(1));
        assertEquals("a3", DkUserReadingNotesManager.get().getNotes("book1")[0].getId());

        Recorder cloudWins = new Recorder();
        forgetSyncedVersions();
        DkCloudStorage.get().syncReadingInfo(info("pos-1", 1000, note("a4", 9)), true,
                DkCloudStorage.ConflictStrategy.USE_CLOUD, "tag", cloudWins);
        assertEquals(List.of("conflict [a3] pos-1"), cloudWins.await(1));
    }
}
