package com.evlerio.reader.domain.bookshelf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.domain.micloud.CloudUploadTask;
import com.evlerio.reader.domain.micloud.SyncManager;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.ShelfService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudDriveTest {
    private final List<String> mHeard = new ArrayList<>();
    private String mAccount;

    @Before
    public void setUp() throws Exception {
        ShelfTestSupport.startServer();
        mAccount = ShelfTestSupport.login();
        CloudDriveBookManager.get().addUploadListener(new Recorder());
    }

    @After
    public void tearDown() {
        ShelfTestSupport.signOut();
    }

    private static List<String> mirrored() {
        List<String> paths = new ArrayList<>();
        for (CloudItemWrapper item : CloudDriveBookManager.get().getCloudItems()) {
            paths.add(item.getPath());
        }
        paths.sort(null);
        return paths;
    }

    private static File book(String name, int kilobytes) throws Exception {
        File file = new File(DkApp.get().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kilobytes * 1024]);
        }
        return file;
    }

    private static void setNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) DkApp.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        // What the manager's network listener hears (NetworkState keeps the first test's app, whose
        // broadcasts a later test's app does not send).
        CloudDriveBookManager.onNetworkState(CloudDriveBookManager.get(), NetworkState.get());
    }

    @Test
    public void theDrivesBooksFolderIsMirroredWithBookFilesOnly() throws Exception {
        ShelfService.putDriveFile(mAccount, "/Books/garden.epub", "epub".getBytes(StandardCharsets.UTF_8));
        ShelfService.putDriveFile(mAccount, "/Books/cover.jpg", "jpg".getBytes(StandardCharsets.UTF_8));
        ShelfService.putDriveFile(mAccount, "/Music/song.txt", "txt".getBytes(StandardCharsets.UTF_8));
        CloudDriveBookManager.get().requestSync(false);
        ShelfTestSupport.await(() -> !mirrored().isEmpty());
        assertEquals(List.of("/Books/garden.epub"), mirrored());

        // A soft sync of another folder is not dropped while one folder syncs.
        SyncManager sync = CloudDriveBookManager.get().session.cloudService.getSyncManager();
        sync.requestSync("/Books", true, true, true, 1);
        sync.requestSync("/Music", true, true, true, 1);
        ShelfTestSupport.await(() -> !sync.listFiles("/Music").isEmpty());
    }

    @Test
    public void aLocalBookUploadsWithProgressAndJoinsTheMirror() throws Exception {
        File file = book("river.txt", 64);
        CloudDriveBookManager.get().uploadFile(file.getAbsolutePath(), "river.txt", FlowChargingTransferChoice.Default);
        ShelfTestSupport.await(() -> mHeard.contains("succeeded"));
        assertTrue(mHeard.indexOf("progress") > mHeard.indexOf("started"));
        assertEquals(List.of("/Books/river.txt"), mirrored());
        assertEquals(65536, CloudDriveBookManager.get().findTask(file.getAbsolutePath()).getTransferredSize());
    }

    @Test
    public void anUploadWithoutNetworkWaitsUntilTheNetworkIsBack() throws Exception {
        setNetwork(null);
        File file = book("letters.txt", 4);
        CloudDriveBookManager.get().uploadFile(file.getAbsolutePath(), "letters.txt", FlowChargingTransferChoice.Default);
        ShelfTestSupport.await(() -> mHeard.contains("queued"));
        ShelfTestSupport.settle();
        assertTrue(CloudDriveBookManager.get().getUploadTasks().get(0).isPending());
        assertEquals(List.of(), mirrored());
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        ShelfTestSupport.await(() -> mHeard.contains("succeeded"));
        assertEquals(List.of("/Books/letters.txt"), mirrored());
    }

    @Test
    public void anUploadThatWaitsForWifiStaysHeldOnAChargedNetwork() throws Exception {
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
        File wifi = book("wifi.txt", 4);
        File now = book("now.txt", 4);
        CloudDriveBookManager.get().uploadFile(wifi.getAbsolutePath(), "wifi.txt", FlowChargingTransferChoice.WifiOnly);
        CloudDriveBookManager.get().uploadFile(now.getAbsolutePath(), "now.txt", FlowChargingTransferChoice.TransferNow);
        ShelfTestSupport.await(() -> mHeard.contains("succeeded"));
        ShelfTestSupport.settle();
        assertEquals(List.of("/Books/now.txt"), mirrored());
        CloudDriveBookManager.get().removeWifiOnlyUploads();
        ShelfTestSupport.await(() -> CloudDriveBookManager.get().getUploadTasks().size() == 1);
    }

    private class Recorder implements IAsyncWorkProgressListener<CloudUploadTask> {
        @Override
        public void onQueued(CloudUploadTask work) {
            mHeard.add("queued");
        }

        @Override
        public void onStarted(CloudUploadTask work) {
            mHeard.add("started");
        }

        @Override
        public void onPaused(CloudUploadTask work) {
        }

        @Override
        public void onProgress(CloudUploadTask work) {
            mHeard.add("progress");
        }

        @Override
        public void onSucceeded(CloudUploadTask work) {
            mHeard.add("succeeded");
        }

        @Override
        public void onFailed(CloudUploadTask work) {
            mHeard.add("failed");
        }

        @Override
        public CheckErrorResult onCheckError(CloudUploadTask work, AsyncWorkError error) {
            return CheckErrorResult.Ignored;
        }

        @Override
        public void onFinished(CloudUploadTask work) {
        }
    }
}
