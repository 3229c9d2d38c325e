package com.evlerio.reader.domain.store;

/**
 * Set on the StoreManager to hear of the store.
 */
public interface StoreListener {
}
