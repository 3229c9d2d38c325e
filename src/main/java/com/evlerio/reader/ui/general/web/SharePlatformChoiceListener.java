/*
 * Finishes a SharePlatformAction once the user picks a platform. It builds an ImageShareController
 * from the owner's image URL, image data and summary with the shared callback, stores it as the
 * controller's share controller, then adds and activates it.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.ui.account.ImageShareController;
import com.evlerio.reader.ui.account.ShareChannelListener;
import com.evlerio.reader.ui.account.ShareResultCallback;

class SharePlatformChoiceListener implements ShareChannelListener {
	final SharePlatformAction owner;
	final ShareResultCallback callback; 
	
	SharePlatformChoiceListener(SharePlatformAction owner,
			ShareResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onChoiced(String platform) {
		// An empty choice builds no controller.
		if (!TextUtils.isEmpty(platform)) {
			this.owner.owner.host.controller.mShareController = new ImageShareController(this.owner.owner.host.controller.getContext(),
					platform, this.owner.imageUrl, owner.imageData, this.owner.summary,
					this.callback);
			this.owner.owner.host.controller.addSubController(this.owner.owner.host.controller.mShareController);
			this.owner.owner.host.controller.activate(this.owner.owner.host.controller.mShareController);
		}
	}
}
