/*
 * Uploads each image URL of a WeChatShareDialog through BookUploadApi inside a web session and
 * collects the returned values in order. When every upload succeeds, the dialog's imageUrls array
 * is replaced by those values and the share starts. Otherwise the failure is reported once: to the
 * dialog's callback if one is set, which is then cleared, or else as a toast. Results are ignored
 * after the user has cancelled, and closing the session resets that cancelled flag.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

import java.util.ArrayList;
import java.util.List;

class ImageUploadSession extends WebSession {
    final WeChatShareDialog owner;
    WebResult<String> result = new WebResult<>();
    List<String> uploadedUrls = new ArrayList<>();

    ImageUploadSession(WeChatShareDialog owner, SessionConfig config) {
        super(config);
        this.owner = owner;
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionTry() throws Exception {
        BookUploadApi api = new BookUploadApi(this, null);
        for (int i = 0; i < this.owner.imageUrls.length; i++) {
            this.result = api.uploadImage(this.owner.imageUrls[i]);
            // Stop at the first image that fails
            if (this.result.code != 0) {
                return;
            }
            this.uploadedUrls.add(this.result.value);
        }
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionSucceeded() {
        if (!this.owner.cancelled) {
            // A shorter list means onSessionTry stopped early on a nonzero code, for example 2 of
            // 3 uploaded. The session still counts as succeeded in that case, so the check has to
            // happen here.
            if (this.uploadedUrls.size() != this.owner.imageUrls.length) {
                this.owner.hideProgress();
                String error = this.owner.getString(Strings.share_failed);
                if (this.owner.callback != null) {
                    this.owner.callback.onFailed(error);
                    this.owner.callback = null;
                    return;
                }
                DkToast.makeText(this.owner.getContext(), error, 0).show();
                return;
            }
            // Replaced before startShare so that the share URL fillShareFields builds later comes
            // from the uploaded values.
            this.owner.imageUrls = this.uploadedUrls.toArray(new String[0]);
            this.owner.startShare();
        }
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionFailed() {
        if (!this.owner.cancelled) {
            this.owner.hideProgress();
            String error = this.owner.getString(Strings.share_failed);
            if (this.owner.callback != null) {
                this.owner.callback.onFailed(error);
                this.owner.callback = null;
                return;
            }
            DkToast.makeText(this.owner.getContext(), error, 0).show();
        }
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionClosed() {
        // Resetting the flag lets a later session on the same dialog report its results again.
        this.owner.cancelled = false;
    }
}
