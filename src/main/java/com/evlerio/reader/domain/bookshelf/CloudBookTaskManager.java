package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The transfers between the cloud drive and the shelf's book files that run now, by local path.
 */
public class CloudBookTaskManager {
    private static final CloudBookTaskManager sInstance = new CloudBookTaskManager();
    private final Map<String, CloudSyncTask> mTasks = new ConcurrentHashMap<>();

    public static CloudBookTaskManager get() {
        return sInstance;
    }

    /** The transfer of the book file at the path, or null. */
    public CloudSyncTask findTask(String localPath) {
        return localPath == null ? null : mTasks.get(localPath);
    }
}
