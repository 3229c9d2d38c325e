package com.evlerio.reader.ui.store;

/**
 * Hears how a cloud book's download goes: started, cancelled, or failed with a message.
 */
public interface CloudBookDownloadObserver {
    void onDownloadCloudBookStarted();

    void onDownloadCloudBookCanceled();

    void onDownloadCloudBookError(String message);
}
