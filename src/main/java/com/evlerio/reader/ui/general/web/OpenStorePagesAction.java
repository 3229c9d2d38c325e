/*
 * Holds a JSON page list from the web side and, when run, dispatches a PushStorePageAction through
 * the bridge, which parses that JSON and opens the pages.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

/**
 * {"data": [{"title": "xxx"
		, "url":"xxx"}
		, ...
		]
		, "position": 0}
 */

class OpenStorePagesAction implements ThrowingRunnable {

	final JsBridge host;
	final String json;
	
	OpenStorePagesAction(JsBridge host, String json) {
		this.host = host;
		this.json = json;
	}
	
	@Override
	public void run() throws Exception {
		host.dispatch(new PushStorePageAction(this));
	}
}
