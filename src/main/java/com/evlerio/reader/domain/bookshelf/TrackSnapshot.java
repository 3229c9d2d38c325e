/*
 * Holds a count alongside ShelfEntry items keyed by string.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.HashMap;
import java.util.Map;

public class TrackSnapshot
{
    public int count;

    public Map<String, ShelfEntry> items = new HashMap<String, ShelfEntry>();
}
