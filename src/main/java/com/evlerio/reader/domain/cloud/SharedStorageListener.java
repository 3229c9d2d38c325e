package com.evlerio.reader.domain.cloud;

import java.io.Serializable;

/**
 * Hears a change of a shared storage key: its new value is in the storage, its old one comes here.
 */
public interface SharedStorageListener {
    void onSharedDataChanged(DkSharedStorageManager.SharedKey key, Serializable oldData);

    void onSharedDataRemoved(DkSharedStorageManager.SharedKey key);
}
