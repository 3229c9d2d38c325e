package com.evlerio.reader.common.cache;

/**
 * A page of a cache query: count items from position start.
 */
public class ItemRange {
    public final int start;
    public final int count;

    public ItemRange(int start, int count) {
        this.start = start;
        this.count = count;
    }
}
