/*
 * Relays the share result to the web page under the owning ShareAction's notifyId. Success sends
 * code 0, failure 2 and cancellation 4, each given both as the leading code and as the "result"
 * value, along with the message under "msg".
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ui.account.ShareResultCallback;

class ShareActionCallback implements ShareResultCallback {
	final ShareAction owner;
	
	ShareActionCallback(ShareAction owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceeded(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.notifyId, 0,
				"result",
				0,
				"msg",
				msg);
	}

	@Override
	public void onFailed(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.notifyId,
				2,
				"result",
				2,
				"msg",
				msg);
	}

	@Override
	public void onCancelled(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.notifyId,
				4,
				"result",
				4,
				"msg",
				msg);
	}
}
