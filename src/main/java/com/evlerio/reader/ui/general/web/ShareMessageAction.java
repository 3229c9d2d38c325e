/*
 * Parses an image share request from the web page, taking msgid plus the platform, image_url,
 * image_data and summary fields of params, and dispatches a SharePlatformAction with them.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

/**
 * {"msgid":"xxxxxxx"
 * ,"params":{
 * 	"platform":"weixin"
 * 	,"image_url":"xxxx"
 * 	,"image_data":"xxxxx"
 * 	,"summary":"xxxx"
 * }
 * }
 */
class ShareMessageAction implements ThrowingRunnable {

	final JsBridge host;
	final String json;

	ShareMessageAction(JsBridge host, String json) {
		this.host = host;
		this.json = json;
	}

	@Override
	public void run() throws Exception {
		JSONObject jsonObject = null;

		jsonObject = new JSONObject(json);
		String msgId = jsonObject.optString("msgid");
		JSONObject params = jsonObject.optJSONObject("params");
		// Missing params fields default to empty strings, and an empty platform later makes
		// SharePlatformAction ask the user for a channel.
		String platform = params.optString("platform", "");
		String imageUrl = params.optString("image_url", "");
		String imageData = params.optString("image_data", "");
		String summary = params.optString("summary", "");

		host.dispatch(new SharePlatformAction(this, msgId, platform, imageUrl, imageData, summary));
	} // method <(void)run()>
}
