package com.evlerio.reader.ui.reading;

/**
 * A reading page whose book can be downloaded (or updated) from the store.
 */
public interface DownloadableBook {
    void startDownload();
}
