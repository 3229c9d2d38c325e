package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;

/**
 * Hears how a share dialog's image fetch ended.
 */
interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, boolean createdNew);

    void onBitmapFailed(String message);
}
