package com.evlerio.reader.domain.cloud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Makes the empty listener list of a key that has none yet.
 */
class SharedListenerListFactory implements Function<DkSharedStorageManager.SharedKey, List<SharedStorageListener>> {
    @Override
    public List<SharedStorageListener> apply(DkSharedStorageManager.SharedKey key) {
        return new CopyOnWriteArrayList<>();
    }
}
