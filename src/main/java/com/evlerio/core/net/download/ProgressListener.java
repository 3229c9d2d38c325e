package com.evlerio.core.net.download;

/**
 * Hears the percentage (0 to 100) of a download.
 */
public interface ProgressListener {
    void onProgressChanged(int percents);
}
