package com.evlerio.reader.domain.bookshelf;

import android.content.Context;

import com.evlerio.reader.common.async.work.AsyncWorkProgressAdapter;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.WorkQueueListener;
import com.evlerio.reader.common.network.NetworkState;
import com.evlerio.reader.common.status.StatusEvent;
import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.micloud.CloudItem;
import com.evlerio.reader.domain.micloud.CloudSyncListener;
import com.evlerio.reader.domain.micloud.CloudSyncTask;
import com.evlerio.reader.domain.micloud.CloudUploadTask;
import com.evlerio.reader.ui.general.FileTransferPrompter.FlowChargingTransferChoice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The signed-in account's books on the cloud drive: mirrors its /Books folder, uploads local books
 * there (holding an upload while the network is down, or off Wi-Fi when the user chose so) and
 * downloads drive books. Its work runs on one worker thread, in the order it was asked for.
 */
public class CloudDriveBookManager implements AccountListener {
    static final String CHOICE_KEY = "book_upload_choice_at_flow_charging";
    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor();
    private static CloudDriveBookManager sInstance = null;
    final Context context;
    volatile BookshelfSession session = null;
    final NetworkState.OnNetworkStateChangedListener networkListener = new ManagerNetworkListener(this);
    final CopyOnWriteArrayList<CloudSyncListener> sessionListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<IAsyncWorkProgressListener<CloudSyncTask>> progressListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<IAsyncWorkProgressListener<? super CloudUploadTask>> itemListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<WorkQueueListener> syncListeners = new CopyOnWriteArrayList<>();
    private final Map<String, CloudSyncTask> mTasks = new ConcurrentHashMap<>();

    private CloudDriveBookManager(Context context) {
        this.context = context;
        progressListeners.add(new TaskTracker<>());
        itemListeners.add(new TaskTracker<>());
        AccountManager.get().addAccountListener(this);
        runOnWorkerThread(new ApplyAccountTask(this));
        if (AccountManager.get().isLoggedIn()) {
            runOnWorkerThread(new CreateSessionTask(this, AccountManager.get().getCurrentAccount()));
        }
    }

    public static void start(Context context) {
        sInstance = new CloudDriveBookManager(context.getApplicationContext());
    }

    public static CloudDriveBookManager get() {
        return sInstance;
    }

    static Future<?> runOnWorkerThread(Runnable task) {
        return sWorker.submit(task);
    }

    /** An upload that waits for Wi-Fi. */
    static boolean isFlagged(CloudUploadTask task) {
        return FlowChargingTransferChoice.WifiOnly.name().equals(task.getExtraInfo().optString(CHOICE_KEY));
    }

    /** Starts the held uploads the network now allows: all on Wi-Fi, those not waiting for Wi-Fi otherwise. */
    static void onNetworkState(CloudDriveBookManager manager, NetworkState state) {
        if (state.isWifi()) {
            runOnWorkerThread(new ProcessPendingItemsTask(manager));
        } else if (state.isConnected()) {
            runOnWorkerThread(new ProcessUnflaggedItemsTask(manager));
        }
    }

    /** A download of a drive book changed state: the mirror takes the drive's state again. */
    void onDownloadStatusChanged(StatusEvent event) {
        runOnWorkerThread(new ReloadSessionTask(this, null));
    }

    // ---- the mirror

    /** The drive books, as the last sync of /Books left them. */
    public List<CloudItemWrapper> getCloudItems() {
        BookshelfSession current = session;
        return current == null ? new ArrayList<>() : new ArrayList<>(current.cache.itemsByPath.values());
    }

    public void requestSync(boolean soft) {
        runOnWorkerThread(new RequestSyncTask(this, soft));
    }

    public void reload(SessionReadyCallback callback) {
        runOnWorkerThread(new ReloadSessionTask(this, callback));
    }

    /** Downloads the drive books (again, when forced). */
    public void download(List<CloudItemWrapper> items, boolean force, IAsyncWorkProgressListener<CloudSyncTask> listener) {
        runOnWorkerThread(new SyncItemsTask(this, items, force, listener));
    }

    // ---- uploads

    public void uploadFile(String path, String name, FlowChargingTransferChoice choice) {
        runOnWorkerThread(new UploadFileTask(this, path, name, choice));
    }

    public void uploadFiles(List<File> files, FlowChargingTransferChoice choice) {
        runOnWorkerThread(new UploadFilesTask(this, files, choice));
    }

    public void retryUpload(CloudUploadTask task, FlowChargingTransferChoice choice) {
        runOnWorkerThread(new UploadItemTask(this, task, choice));
    }

    /** Drops the held uploads that wait for Wi-Fi. */
    public void removeWifiOnlyUploads() {
        runOnWorkerThread(new RemoveFlaggedItemsTask(this));
    }

    public List<CloudUploadTask> getUploadTasks() {
        BookshelfSession current = session;
        return current == null ? new ArrayList<>() : current.cloudService.getUploadManager().getTasks();
    }

    /** The running or last transfer of the local book file, or null. */
    public CloudSyncTask findTask(String bookPath) {
        return bookPath == null ? null : mTasks.get(bookPath);
    }

    // ---- local files kept with the drive

    public void addItem(CloudItem item) {
        runOnWorkerThread(new CloudItemAddTask(this, item));
    }

    public void updateItem(CloudItem item) {
        runOnWorkerThread(new CloudItemUpdateTask(this, item));
    }

    public void removeItem(File file) {
        runOnWorkerThread(new CloudItemRemoveByPathTask(this, file));
    }

    public void syncDirtyItems() {
        runOnWorkerThread(new CloudDirtyItemsSyncTask(this));
    }

    // ---- listeners

    public void addSyncListener(CloudSyncListener listener) {
        sessionListeners.addIfAbsent(listener);
    }

    public void removeSyncListener(CloudSyncListener listener) {
        sessionListeners.remove(listener);
    }

    public void addProgressListener(IAsyncWorkProgressListener<CloudSyncTask> listener) {
        progressListeners.addIfAbsent(listener);
    }

    public void removeProgressListener(IAsyncWorkProgressListener<CloudSyncTask> listener) {
        progressListeners.remove(listener);
    }

    public void addUploadListener(IAsyncWorkProgressListener<? super CloudUploadTask> listener) {
        itemListeners.addIfAbsent(listener);
    }

    public void removeUploadListener(IAsyncWorkProgressListener<? super CloudUploadTask> listener) {
        itemListeners.remove(listener);
    }

    public void addQueueListener(WorkQueueListener listener) {
        syncListeners.addIfAbsent(listener);
    }

    public void removeQueueListener(WorkQueueListener listener) {
        syncListeners.remove(listener);
    }

    // ---- account

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        runOnWorkerThread(new ReleaseSessionTask(this));
        runOnWorkerThread(new CreateSessionTask(this, account));
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        requestSync(true);
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        runOnWorkerThread(new RemoveUnsyncedItemsTask(this));
        runOnWorkerThread(new ReleaseSessionTask(this));
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }

    /** Keeps each transfer by its local file, for findTask. */
    private class TaskTracker<T extends CloudSyncTask> extends AsyncWorkProgressAdapter<T> {
        @Override
        public void onQueued(T work) {
            mTasks.put(work.localPath, work);
        }

        @Override
        public void onStarted(T work) {
            mTasks.put(work.localPath, work);
        }
    }
}
