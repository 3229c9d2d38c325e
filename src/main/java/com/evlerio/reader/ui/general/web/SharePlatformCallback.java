/*
 * Relays the image share result to the web page under the owning SharePlatformAction's msgId.
 * Success sends code 0, failure 2 and cancellation 4, each given as the leading code and as the
 * "result" value, with the message under "msg".
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ui.account.ShareResultCallback;

class SharePlatformCallback implements ShareResultCallback {
	final SharePlatformAction owner;

	SharePlatformCallback(SharePlatformAction owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceeded(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.msgId,
				0,
				"result",
				0,
				"msg",
				msg);
	}

	@Override
	public void onFailed(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.msgId,
				2,
				"result",
				2,
				"msg",
				msg);
	}

	@Override
	public void onCancelled(String msg) {
		this.owner.owner.host.controller.web_notifyWeb(this.owner.msgId,
				4,
				"result",
				4,
				"msg",
				msg);
	}
}
