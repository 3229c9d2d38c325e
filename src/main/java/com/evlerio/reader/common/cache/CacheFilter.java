package com.evlerio.reader.common.cache;

/**
 * Chooses the items of a cache query. getQueryResult is a filter's ready answer, for a filter
 * that knows it without looking at each item; the cache asks accept otherwise.
 */
public interface CacheFilter<T> {
    boolean accept(T item);

    CacheQueryResult getQueryResult();
}
