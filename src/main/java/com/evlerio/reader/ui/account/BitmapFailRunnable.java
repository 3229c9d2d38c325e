/*
 * Reports a bitmap failure to its callback when run, passing the dialog's localized
 * gen_bitmap_fail string as the message.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.resources.StringIds;

class BitmapFailRunnable implements Runnable {
    final ShareDialog dialog;
    final BitmapCallback callback;

    BitmapFailRunnable(ShareDialog shareDialog, BitmapCallback bitmapCallback) {
        this.dialog = shareDialog;
        this.callback = bitmapCallback;
    }

    @Override
    public void run() {
        this.callback.onBitmapFailed(this.dialog.getContext().getResources().getString(StringIds.gen_bitmap_fail));
    }
}
