/*
 * Share page that starts sharing on its first activation. For Weibo it opens a WeiboShareDialog,
 * passes it the result callback and hides its own progress once that dialog shows. Every other
 * platform is shared with the cover image.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.core.app.ViewContext;

public class PlatformShareFlow extends ShareDialogBase {

    public PlatformShareFlow(ViewContext viewContext, String shareTo, String content, String title_, String summary_, String coverUri_, ShareResultCallback shareCallback) {
        super(viewContext, shareTo, content, title_, summary_, coverUri_, false, shareCallback);
    }

    @Override
    protected void onActive(boolean first) {
        super.onActive(first);
        if (first) {
            startShare();
        }
    }

    @Override
    protected void performShare() {
        // This is an exact match, while startShare tests endsWith, so a platform that only ends in
        // weibo is also shared with the cover.
        if (!this.platform.equals("weibo")) {
            shareWithCover();
            return;
        }
        ShareDialog weiboDialog = new WeiboShareDialog(getActivity(), this.shareContent, this.coverUri, this.summary, this.callback);
        // The Weibo dialog reports the result from now on.
        this.callback = null;
        weiboDialog.setOnShowListener(new FlowDismissListener(this));
        weiboDialog.show();
    }
}
