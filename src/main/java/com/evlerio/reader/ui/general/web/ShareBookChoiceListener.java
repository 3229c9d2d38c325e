/*
 * Once the user picks a channel, builds a WeChatShareDialog for the book data held by
 * ShareBookChooser, stores it as the controller's share controller, then adds and activates it.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.ui.account.WeChatShareDialog;
import com.evlerio.reader.ui.account.ShareChannelListener;

class ShareBookChoiceListener implements ShareChannelListener {
	final ShareBookChooser owner;

	ShareBookChoiceListener(ShareBookChooser owner) {
		this.owner = owner;
	}

	@Override
	public void onChoiced(String shareType) {
		// An empty choice does nothing. The summary goes into the dialog's text slot and the cover
		// into its summary slot, and no result callback is given.
		if (!TextUtils.isEmpty(shareType)) {
			this.owner.owner.host.controller.mShareController = new WeChatShareDialog(
					this.owner.owner.host.controller.getContext(), false, shareType,
					this.owner.url, this.owner.title, this.owner.summary,
					this.owner.cover, this.owner.uuids, this.owner.traceIds, null);
			this.owner.owner.host.controller.addSubController(this.owner.owner.host.controller.mShareController);
			this.owner.owner.host.controller.activate(this.owner.owner.host.controller.mShareController);
		}
	}
}
