/*
 * Fetches the cover bitmap for a share dialog. Unlike the URL session, it reads the URL from the
 * dialog's shareInfo.imageUrl at fetch time rather than at construction. Its result handling
 * matches the URL session: the flag is cleared, a null bitmap counts as a failure, and failures
 * send the gen_bitmap_fail message.
 */
package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebRequester;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.resources.StringIds;

class CoverBitmapSession extends WebSession {
    final ShareDialog dialog;
    final BitmapCallback callback;
    Bitmap bitmap = null;

    CoverBitmapSession(ShareDialog shareDialog, SessionConfig sessionConfig, BitmapCallback bitmapCallback) {
        super(sessionConfig);
        this.dialog = shareDialog;
        this.callback = bitmapCallback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // shareInfo is dereferenced here, so it must be set on the dialog before the session
        // tries.
        this.bitmap = new WebRequester(this).fetchBitmap(this.dialog.shareInfo.imageUrl);
    }

    @Override
    protected void onSessionSucceeded() {
        this.dialog.loadingBitmap = false;
        if (this.bitmap != null) {
            this.callback.onBitmapReady(this.bitmap, true);
        } else {
            onSessionFailed();
        }
    }

    @Override
    protected void onSessionFailed() {
        this.dialog.loadingBitmap = false;
        this.callback.onBitmapFailed(this.dialog.getContext().getResources().getString(StringIds.gen_bitmap_fail));
    }
}
