package com.evlerio.reader.common.cache;

/**
 * The ready answer a filter may hold for a cache query (see CacheFilter.getQueryResult); the
 * filters of this app hold none, and the cache asks each item instead.
 */
public class CacheQueryResult {
}
