package com.evlerio.reader.domain.micloud;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local files kept in step with the drive. Syncing a dirty item uploads it; the item is clean
 * once the upload succeeded.
 */
public class ItemStore {
    final CloudService mService;
    private final CopyOnWriteArrayList<CloudItem> mItems = new CopyOnWriteArrayList<>();

    ItemStore(CloudService service) {
        mService = service;
    }

    public Iterable<CloudItem> getItems() {
        return new ArrayList<>(mItems);
    }

    public void add(CloudItem item) {
        mItems.addIfAbsent(item);
    }

    public CloudItem findByPath(String localPath) {
        for (CloudItem item : mItems) {
            if (item.localPath.equals(localPath)) {
                return item;
            }
        }
        return null;
    }

    public void remove(CloudItem item) {
        mItems.remove(item);
    }

    /** Uploads the item when it is dirty, or always when forced. */
    public void sync(CloudItem item, boolean force) {
        add(item);
        if (!item.isDirty() && !force) {
            return;
        }
        int slash = item.cloudPath.lastIndexOf('/');
        UploadManager uploads = mService.getUploadManager();
        CloudUploadTask task = uploads.createTask(item.localPath, item.cloudPath.substring(0, slash), item.cloudPath.substring(slash + 1), 0);
        uploads.addTaskListener(new ItemUploadListener(uploads, task, item));
        uploads.addTask(task);
        uploads.startTask(task, true);
    }
}
