/*
 * Wraps a CloudFile for display and selection. It forwards name, size, time and path, and adds a
 * selected flag that starts false. It also derives a key lazily.
 */
package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.reader.domain.micloud.CloudFile;

public class CloudItemWrapper {
    private final CloudFile cloudFile;
    private boolean selected;
    private String key;

    public CloudItemWrapper(CloudFile cloudFile) {
        this.cloudFile = cloudFile;
        this.selected = false;
    }

    public CloudFile getCloudFile() {
        return this.cloudFile;
    }

    public String getName() {
        return this.cloudFile.getName();
    }

    public long getSize() {
        return this.cloudFile.getSize();
    }

    public long getModifiedTime() {
        return this.cloudFile.getModifiedTime();
    }

    public String getPath() {
        return this.cloudFile.getPath();
    }

    public String getKey() {
        // The key is computed once from CloudFileKeys and cached. A null or empty result is not
        // cached, so it is recomputed on the next call.
        if (TextUtils.isEmpty(this.key)) {
            this.key = CloudFileKeys.keyOf(this.cloudFile);
        }
        return this.key;
    }

    /**
     * Lets callers pay for the key computation ahead of time, for example before items are shown.
     */
    public void prepareKey() {
        getKey();
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
