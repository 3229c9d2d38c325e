package com.evlerio.reader.domain.store;

/**
 * Something the store sells, as a fetch hands it to a BookDetailCallback.
 */
public abstract class DkStoreItem {
}
