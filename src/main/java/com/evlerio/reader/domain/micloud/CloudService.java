package com.evlerio.reader.domain.micloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One account's cloud drive for one app: the folder sync, the upload queue and the store of local
 * files kept with the drive. obtain() shares one instance per account and app until each holder
 * released it.
 */
public class CloudService {
    private static final Map<String, CloudService> sServices = new HashMap<>();
    public final String accountId;
    private final String mKey;
    private final File mRoot;
    private int mHolders = 0;
    private final SyncManager mSyncManager = new SyncManager(this);
    private final UploadManager mUploadManager = new UploadManager(this);
    final ItemStore mItemStore = new ItemStore(this);

    private CloudService(Context context, String accountId, String app, String key) {
        this.accountId = accountId;
        mKey = key;
        mRoot = new File(context.getFilesDir(), "micloud/" + app + "/" + accountId.replace('/', '_'));
    }

    public static synchronized CloudService obtain(Context context, String accountId, String app) {
        String key = app + "/" + accountId;
        CloudService service = sServices.get(key);
        if (service == null) {
            sServices.put(key, service = new CloudService(context, accountId, app, key));
        }
        service.mHolders++;
        return service;
    }

    public void release() {
        synchronized (CloudService.class) {
            if (--mHolders <= 0) {
                sServices.remove(mKey);
            }
        }
    }

    public SyncManager getSyncManager() {
        return mSyncManager;
    }

    public UploadManager getUploadManager() {
        return mUploadManager;
    }

    public ItemStore getItemStore() {
        return mItemStore;
    }

    /** Where a drive file is kept on this device. */
    public File getLocalFile(String cloudPath) {
        return new File(mRoot, cloudPath);
    }

    /**
     * Downloads the drive files that are missing here (all of them when forced), one task each,
     * reporting to the listener and the sync manager's progress listeners; each becomes a clean
     * item of the store.
     */
    public void syncFiles(List<? extends CloudFile> files, boolean force, IAsyncWorkProgressListener<CloudSyncTask> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        for (CloudFile file : files) {
            File local = getLocalFile(file.getPath());
            if (!force && local.length() == file.getSize() && mItemStore.findByPath(local.getAbsolutePath()) != null) {
                continue;
            }
            CloudSyncTask task = new CloudSyncTask(local.getAbsolutePath(), file.getPath());
            task.mTotalSize = file.getSize();
            List<IAsyncWorkProgressListener<CloudSyncTask>> listeners = new ArrayList<>(mSyncManager.mProgressListeners);
            if (listener != null) {
                listeners.add(listener);
            }
            main.post(new DownloadQueuedNotifyTask(listeners, task));
            new FileDownloadSession(this, file, local, task, main, listeners).open();
        }
    }
}
