package com.evlerio.reader.common.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A bitmap of at least 1x1 pixels, so that a view not yet laid out still gives one; a config that a
     * decoded bitmap leaves unknown (null) becomes ARGB_8888.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config == null ? Bitmap.Config.ARGB_8888 : config);
    }
}
