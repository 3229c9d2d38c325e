/*
 * Keeps supported book files keyed by path in a concurrent map, together with the last sync state
 * the session read. Files whose name FileTypeRecognizer reports as UNSUPPORTED are never kept.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.common.FileTypeRecognizer;
import com.evlerio.common.FileTypeRecognizer.FileType;
import com.evlerio.reader.domain.micloud.CloudFileInfo;
import com.evlerio.reader.domain.micloud.CloudSyncState;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

class CloudItemCache {
    public final ConcurrentHashMap<String, CloudItemWrapper> itemsByPath = new ConcurrentHashMap();
    public CloudSyncState syncState = new CloudSyncState();

    public void replaceAll(Collection<CloudFileInfo> items) {
        // Clearing first means entries missing from the new listing are dropped.
        this.itemsByPath.clear();
        for (CloudFileInfo item : items) {
            if (FileTypeRecognizer.recognize(item.getName()) != FileType.UNSUPPORTED) {
                CloudItemWrapper cloudItem = new CloudItemWrapper(item);
                this.itemsByPath.put(cloudItem.getPath(), cloudItem);
            }
        }
    }

    /**
     * If the updated file's name is now unsupported, any entry at its path is removed rather than
     * left in place.
     */
    public void updateItem(CloudItemWrapper cloudItem) {
        if (FileTypeRecognizer.recognize(cloudItem.getName()) != FileType.UNSUPPORTED) {
            this.itemsByPath.put(cloudItem.getPath(), cloudItem);
        } else {
            this.itemsByPath.remove(cloudItem.getPath());
        }
    }

    public void removeItem(String path) {
        this.itemsByPath.remove(path);
    }

    public CloudItemWrapper getItem(String path) {
        return this.itemsByPath.get(path);
    }
}
