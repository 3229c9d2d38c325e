package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebRequester;
import com.evlerio.reader.common.webservices.WebSession;

import java.io.IOException;

/**
 * Fetches a share page's image; a blank URL (the page has no cover) shares without one.
 */
class ShareWebSession extends WebSession {
    final ShareDialogBase owner;
    final String imageUrl;
    final ShareImageCallback callback;
    Bitmap bitmap = null;

    ShareWebSession(ShareDialogBase owner, SessionConfig config, String imageUrl, ShareImageCallback callback) {
        super(config);
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        if (!TextUtils.isEmpty(this.imageUrl.trim())) {
            this.bitmap = new WebRequester(this).fetchBitmap(this.imageUrl);
            if (this.bitmap == null) {
                throw new IOException("Not an image: " + this.imageUrl);
            }
        }
    }

    @Override
    protected void onSessionSucceeded() {
        this.callback.onImageReady(this.bitmap, this.bitmap != null);
    }

    @Override
    protected void onSessionFailed() {
        this.callback.onImageFailed();
    }
}
