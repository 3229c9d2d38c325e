/*
 * Runs an image share for the web page and reports its outcome under msgId. It first deactivates
 * and removes any existing share controller. With no platform it shows a channel dialog and lets
 * SharePlatformChoiceListener build the share; otherwise it builds an ImageShareController here,
 * stores it in mShareController, then adds and activates it.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.account.oauth.ThirdWeiXin;
import com.evlerio.reader.ui.account.ImageShareController;
import com.evlerio.reader.ui.account.ShareChannelDialog;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.StringResources;

class SharePlatformAction implements ThrowingRunnable {
	final ShareMessageAction owner;
	final String msgId;
	final String platform;
	final String imageUrl;
	final String imageData;
	final String summary;

	SharePlatformAction(ShareMessageAction owner, String msgId,
			String platform, 
			String imageUrl, String imageData,
			String summary
			) {
		this.owner = owner;
		this.msgId = msgId;
		this.platform = platform;
		this.imageUrl = imageUrl;
		this.imageData = imageData;
		this.summary = summary;
	}

	@Override
	public void run() throws Exception {
		// Deactivate.
		if (this.owner.host.controller.mShareController != null) {
			this.owner.host.controller.deactivate(this.owner.host.controller.mShareController);
			this.owner.host.controller.removeSubController(this.owner.host.controller.mShareController);
		}
		// The callback is made once so that both paths report through the same msgId.
		SharePlatformCallback callback = new SharePlatformCallback(this);
		if (TextUtils.isEmpty(this.platform)) {
			new ShareChannelDialog(this.owner.host.controller.getContext(),
					new SharePlatformChoiceListener(this, callback)).show();
		} else {
			// Every platform except weibo needs WeChat installed; without it a toast is shown and
			// no new controller is built, though the old one has already been removed.
			if (!this.platform.equals("weibo")
					&& !ThirdWeiXin.isWeiXinInstalled(this.owner.host.controller
							.getContext())) {
				DkToast.makeText(this.owner.host.controller.getContext(),
						StringResources.share_name_weixin_not_install,
						Toast.LENGTH_SHORT).show();
				return;
			}

			this.owner.host.controller.mShareController = new ImageShareController(this.owner.host.controller.getContext(),
					this.platform, this.imageUrl, this.imageData, this.summary,
					callback);
			// The controller is added before it is activated, the reverse of the teardown order
			// above.
			this.owner.host.controller.addSubController(this.owner.host.controller.mShareController);
			this.owner.host.controller.activate(this.owner.host.controller.mShareController);
		}
	}// method <(void)run()>

}
