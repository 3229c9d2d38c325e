package com.evlerio.reader.ui.account;

import android.text.TextUtils;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;

/**
 * Shares an image, given by its address or as inline base64 data: the image is uploaded to the
 * app's server first, then its share page is shared with the image as thumbnail (WeChat) or
 * shown in the Weibo dialog.
 */
public class ImageShareController extends WeChatShareDialog {

    public ImageShareController(ViewContext context, String platform, String imageUrl, String imageData, String summary, ShareResultCallback callback) {
        super(context, true, platform, null, null, summary, null,
                new String[] {!TextUtils.isEmpty(imageUrl) ? imageUrl : imageData.startsWith("data:") ? imageData : "data:image/png;base64," + imageData},
                null, callback);
    }

    @Override
    protected void performShare() {
        this.shareContent = ServiceUrls.get().getShareUrl(this.imageUrls);
        this.coverUri = this.imageUrls[0];
        if (!this.platform.equals("weibo")) {
            shareWithCover();
            return;
        }
        WeiboShareDialog weiboDialog = new WeiboShareDialog(getActivity(), this.shareContent, this.coverUri, this.summary, this.callback);
        this.callback = null;
        hideProgress();
        weiboDialog.show();
    }
}
