/*
 * Parses book share JSON from the web page, with every field defaulting to an empty string, and
 * dispatches a ShareBookChooser with the parsed values.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

/**
 * {"url":"http://..."
 * ,"title":"xxx"
 * ,"cover":"http://..."
 * ,"summary":"x"
 * ,"bookUuids":"uuid1,uuid2,..."
 * ,"trace_id":""
 * }	// trace_id is optional.
 */
class ShareBookInfoAction implements ThrowingRunnable {
	final JsBridge host;
	final String json;

	ShareBookInfoAction(JsBridge host, String json) {
		this.host = host;
		this.json = json;
	}

	@Override
	public void run() throws Exception {
		JSONObject jsonObject = null;

		jsonObject = new JSONObject(this.json);

		String url = jsonObject.optString("url", "");
		String title = jsonObject.optString("title", "");
		String summary = jsonObject.optString("summary", "");
		String cover = jsonObject.optString("cover", "");
		String bookUuids = jsonObject.optString("bookUuids", "");
		// Comma lists are split into arrays, so "u1,u2" gives two ids. An empty value gives an
		// empty array rather than one empty string, and trailing commas add no entries.
		String[] uuids = TextUtils.isEmpty(bookUuids) ?
				new String[0] : bookUuids.split(",");
		// trace_id follows the same comma rule, so several trace ids can be passed.
		String traceId = jsonObject.optString("trace_id", "");
		String[] traceIds = TextUtils.isEmpty(traceId) ?
				new String[0] : traceId.split(",");

		this.host.dispatch(new ShareBookChooser(this, url, title, summary,
				cover, uuids, traceIds));
	} // method <(void)run()>
}
