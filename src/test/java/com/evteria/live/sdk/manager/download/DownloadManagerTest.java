package com.evteria.live.sdk.manager.download;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ComicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private final List<String> mHeard = Collections.synchronizedList(new ArrayList<>());

    private Listener listener(String name) {
        return new Listener() {
            @Override
            public void onError(String message) {
                mHeard.add(name + " error");
            }

            @Override
            public void onProgress(long done, long total) {
                if (done == total) {
                    mHeard.add(name + " done " + total);
                }
            }

            @Override
            public void onStart() {
                mHeard.add(name + " start");
            }
        };
    }

    /** Tasks run in key order; each reports its start and progress, a refused one its error; a body is posted. */
    @Test
    public void tasksRunInKeyOrderAndReport() throws Exception {
        String base = ComicServer.start();
        DownloadManager manager = new DownloadManager();
        File list = mFolder.newFile();
        StringContent form = new StringContent("key=app&comic_id=1002");
        manager.add(new DownloadManager.DownloadTask(3, base + "/api/comic_v1/getchapterlist/", form, list, listener("c")));
        manager.add(new DownloadManager.DownloadTask(1, base + "/img/1001/1/0.png", new HeaderContent(), mFolder.newFile(), listener("a")));
        manager.add(new DownloadManager.DownloadTask(2, base + "/img/1001/1/99.png", null, mFolder.newFile(), listener("b")));
        manager.start().join(10000);

        assertEquals("a start", mHeard.get(0));
        assertTrue(mHeard.get(1).startsWith("a done "));
        assertEquals("b start", mHeard.get(2));
        assertEquals("b error", mHeard.get(3));
        assertEquals("c start", mHeard.get(4));
        assertTrue(new String(Files.readAllBytes(list.toPath()), "UTF-8").contains("\"imageCount\":6"));
    }
}
