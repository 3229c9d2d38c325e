/*
 * Starts a share requested by the web page and reports its outcome back under notifyId. Any
 * existing share controller is first deactivated and removed. With no share type, a channel dialog
 * lets the user pick one and ShareChannelChoiceListener builds the share; with a type given, the
 * share is built here directly. Either way the new controller is stored in mShareController, added
 * and activated, and ShareActionCallback notifies the web side.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.evlerio.reader.ui.account.PlatformShareFlow;
import com.evlerio.reader.ui.account.WeChatShareDialog;
import com.evlerio.reader.ui.account.ShareChannelDialog;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.StringResources;

class ShareAction implements ThrowingRunnable {
	final ShareCommandAction owner;
	final String notifyId;
	final String shareType;
	final String title;
	final String text;
	final String summary;
	final String weixinTitle;
	final String weixinText;
	final String weixinSummary;
	final String imageUrl;
	final String shareUrl;
	/**
	 * uuids and traceIds are passed unchanged to WeChatShareDialog when the share has no image.
	 */
	final String[] uuids;
	final String[] traceIds;
	final String weiboTitle;
	final String statInfo;

	ShareAction(ShareCommandAction owner, String notifyId,
			String shareType, String title, String text, String summary,
			String weixinTitle,
			String weixinText,
			String weixinSummary,
			String image, String url, String[] uuids, String[] traceIds, String weiboTitle, String statInfo) {
		this.owner = owner;
		this.notifyId = notifyId;
		this.shareType = shareType;
		this.title = title;
		this.text = text;
		this.summary = summary;
		this.weixinTitle = weixinTitle;
		this.weixinText = weixinText;
		this.weixinSummary = weixinSummary;
		this.imageUrl = image;
		this.shareUrl = url;
		this.uuids = uuids;
		this.traceIds = traceIds;
		this.weiboTitle = weiboTitle;
		this.statInfo = statInfo;
	}

	@Override
	public void run() throws Exception {
		// Deactivate.
		if (this.owner.host.controller.mShareController != null) {
			this.owner.host.controller.deactivate(this.owner.host.controller.mShareController);
			this.owner.host.controller.removeSubController(this.owner.host.controller.mShareController);
		}
		ShareActionCallback callback = new ShareActionCallback(this);
		// The callback is created before the branch so that the dialog path and the direct path
		// both report through the same notifyId.
		if (TextUtils.isEmpty(this.shareType)) {
			new ShareChannelDialog(
					this.owner.host.controller.getContext(), new ShareChannelChoiceListener(this, callback)).show();
		} else {
			// Every type other than weibo needs WeChat installed; without it a toast is shown and
			// nothing new is activated.
			if (!this.shareType.equals("weibo")
					&& !ThirdWeiXin.isWeiXinInstalled(this.owner.host.controller
							.getContext())) {
				DkToast
						.makeText(this.owner.host.controller
								.getContext(),
								StringResources.share_name_weixin_not_install,
								Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String uiTitle = this.title;
			String uiText = this.text;
			String uiSummary = this.summary;
			// Only weixin_timeline swaps in the weixin texts, and every other type keeps title,
			// text and summary.
			if (this.shareType.equals("weixin_timeline")) {
				// Timeline, use timeline texts.
				uiTitle = this.weixinTitle;
				uiText = this.weixinText;
				uiSummary = this.weixinSummary;
			}
			// This branch is taken for weibo too whenever imageUrl is empty.
			if (TextUtils.isEmpty(this.imageUrl)) {
				// No image, use WeChatShareDialog.
				this.owner.host.controller.mShareController = new WeChatShareDialog(
						this.owner.host.controller.getContext(), false, this.shareType, this.shareUrl,
						uiTitle, uiText, uiSummary, this.uuids, this.traceIds,
						callback);
			} else {
				// Has image, use PlatformShareFlow; weibo takes its own text and the image.
				if (this.shareType.equals("weibo")) {
					uiText = this.weiboTitle;
					uiSummary = this.imageUrl;
				}
				
				
				this.owner.host.controller.mShareController = new PlatformShareFlow(
						this.owner.host.controller.getContext(),	// context
						this.shareType,			// shareType
						this.shareUrl,			// url
						uiTitle,				// title
						uiText,					// text
						uiSummary, 				// image / summary
						callback);	// callback
			}
			// The new controller is added as a sub-controller before it is activated, the reverse
			// of the teardown order at the top.
			this.owner.host.controller.addSubController(this.owner.host.controller.mShareController);
			this.owner.host.controller.activate(this.owner.host.controller.mShareController);
		}
	}
}
