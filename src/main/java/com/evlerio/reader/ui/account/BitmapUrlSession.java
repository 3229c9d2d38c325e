/*
 * Downloads a bitmap from a URL fixed at construction and hands it to a callback for a share
 * dialog. onSessionTry stores the fetched bitmap in a field, and the success and failure hooks
 * read it afterwards. Both hooks clear the dialog's loadingBitmap flag before calling back.
 */
package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebRequester;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.resources.StringIds;

class BitmapUrlSession extends WebSession {
    final ShareDialog dialog;
    final String url;
    final BitmapCallback callback;
    Bitmap bitmap = null;

    BitmapUrlSession(ShareDialog shareDialog, SessionConfig sessionConfig, String str, BitmapCallback bitmapCallback) {
        super(sessionConfig);
        this.dialog = shareDialog;
        this.url = str;
        this.callback = bitmapCallback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.bitmap = new WebRequester(this).fetchBitmap(this.url);
    }

    @Override
    protected void onSessionSucceeded() {
        this.dialog.loadingBitmap = false;
        if (this.bitmap != null) {
            this.callback.onBitmapReady(this.bitmap, true);
        } else {
            // A session that finished without a bitmap is reported through the failure hook, so
            // the callback still gets a result.
            onSessionFailed();
        }
    }

    @Override
    protected void onSessionFailed() {
        this.dialog.loadingBitmap = false;
        this.callback.onBitmapFailed(this.dialog.getContext().getResources().getString(StringIds.gen_bitmap_fail));
    }
}
