package com.evlerio.reader.domain.cloud;

/**
 * The store's reading categories that a user may choose as their tendency.
 */
public final class CategoryKeys {
    public static final String boyFiction = "boy_fiction";
    public static final String girlFiction = "girl_fiction";
    public static final String publication = "publication";
    public static final String comic = "comic";
    public static final String audio = "audio";

    private CategoryKeys() {
    }
}
