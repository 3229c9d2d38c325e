/*
 * Reports either a ready share image, with createdNew marking a fresh bitmap, or a failure.
 */
package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;

public interface ShareImageCallback {
    void onImageFailed();

    void onImageReady(Bitmap bitmap, boolean createdNew);
}
