/*
 * Plain holder of track details that updateMetadata copies into session metadata; the strings
 * default to empty.
 */
package com.evlerio.core.sys.MediaSessionManager;

import android.graphics.Bitmap;

public class TrackInfo {
    public String title = "";
    public String artist = "";
    public String album = "";
    public long duration = 0;
    public Bitmap albumArt = null;
}
