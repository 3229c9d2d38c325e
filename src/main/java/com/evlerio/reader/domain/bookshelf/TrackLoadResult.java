package com.evlerio.reader.domain.bookshelf;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracks of an audio book by chapter id. count is -1 when the current chapter may be fetched,
 * else that chapter's price.
 */
public class TrackLoadResult {
    // for H
    public final Map<String, ShelfEntry> items = new HashMap<>();
    public int count = -1;
}
