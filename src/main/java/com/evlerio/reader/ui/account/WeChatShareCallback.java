/*
 * Finishes a share once its image is ready. It hands title, summary, content and bitmap to
 * ThirdWeiXin, posting to the timeline only when the platform is weixin_timeline, and then hides
 * progress. Empty text fields are sent as a single space. If the image cannot be made, it reports
 * a bitmap failure to the callback, clearing it, or as a toast.
 */
package com.evlerio.reader.ui.account;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;

class WeChatShareCallback implements ShareImageCallback {
    final ShareDialogBase owner;

    WeChatShareCallback(ShareDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public void onImageReady(Bitmap bitmap, boolean createdNew) {
        ThirdWeiXin weixin = new ThirdWeiXin();
        String str = this.owner.shareContent;
        if (TextUtils.isEmpty(str)) {
            str = " ";
        }
        // The callback is not reported on this path, so it stays set for
        // ShareDialogBase.onActivityResumed to report as a success.
        weixin.share(TextUtils.isEmpty(this.owner.title) ? " " : this.owner.title,
                TextUtils.isEmpty(this.owner.summary) ? " " : this.owner.summary,
                str, bitmap, true, this.owner.platform.equals("weixin_timeline"));
        this.owner.hideProgress();
        // Only a bitmap made for this share is recycled here
        if (bitmap != null && !bitmap.isRecycled() && createdNew) {
            bitmap.recycle();
        }
    }

    @Override
    public void onImageFailed() {
        this.owner.hideProgress();
        String error = this.owner.getString(Strings.gen_bitmap_fail);
        if (this.owner.callback != null) {
            this.owner.callback.onFailed(error);
            this.owner.callback = null;
            return;
        }
        DkToast.makeText(this.owner.getContext(), error, 0).show();
    }
}
