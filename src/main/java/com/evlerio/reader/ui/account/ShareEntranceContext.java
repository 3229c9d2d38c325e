package com.evlerio.reader.ui.account;

import android.content.Context;
import android.widget.Toast;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.evlerio.reader.domain.store.DkStoreBook;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.StringResources;

/**
 * Shares a store book from a page: the user picks the channel, and the share, filled from the
 * book, runs under the page. A WeChat channel needs WeChat installed.
 */
public class ShareEntranceContext implements ShareChannelListener {
    final Controller pageController;
    private Controller shareController;
    private Context context;
    private String url;
    private DkStoreBook book;
    private String summary;
    private ShareResultCallback callback;

    public ShareEntranceContext(Controller pageController) {
        this.pageController = pageController;
    }

    public void share(Context context, String url, DkStoreBook book, String summary, ShareResultCallback callback) {
        this.context = context;
        this.url = url;
        this.book = book;
        this.summary = summary;
        this.callback = callback;
        new ShareChannelDialog(context, this).show();
    }

    @Override
    public void onChoiced(String shareType) {
        if (!shareType.equals("weibo") && !ThirdWeiXin.isWeiXinInstalled(this.context)) {
            DkToast.makeText(this.context, StringResources.share_name_weixin_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.shareController != null) {
            this.pageController.removeSubController(this.shareController);
        }
        if (shareType.equals("weibo")) {
            this.shareController = new PlatformShareFlow(this.pageController.getContext(), shareType, this.url, null, this.summary, null, this.callback);
        } else {
            this.shareController = new WeChatShareDialog(this.pageController.getContext(), false, shareType, this.url, null, this.summary, null,
                    new String[] {this.book.getBookUuid()}, null, true, this.callback);
        }
        this.pageController.addSubController(this.shareController);
    }
}
