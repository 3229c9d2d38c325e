/*
 * When run, dispatches a QueryBookDetailTask through the bridge, which asks the controller for the
 * details of the book with bookUuid.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class QueryBookDetailAction implements ThrowingRunnable {
	final JsBridge host;
	final String bookUuid;
	
	QueryBookDetailAction(JsBridge host, String bookUuid) {
		this.host = host;
		this.bookUuid = bookUuid;
	}

	@Override
	public void run() throws Exception {
		this.host.dispatch(new QueryBookDetailTask(this));
	}
}
